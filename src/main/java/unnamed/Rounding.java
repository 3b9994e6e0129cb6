package unnamed;

/**
 * Helpers the shrinker merged under this name (only the members called here).
 */
public final class Rounding {
    private Rounding() {}

    /** okhttp's CacheControl.parse: the Cache-Control headers joined by commas. */
    public static CachePolicy parseCacheControl(HeaderList headers) {
        StringBuilder value = null;
        for (int i = 0; i < headers.size(); i++) {
            if (headers.name(i).equalsIgnoreCase("Cache-Control")) {
                value = value == null ? new StringBuilder() : value.append(", ");
                value.append(headers.value(i));
            }
        }
        return new CachePolicy(value == null ? null : value.toString());
    }
}
