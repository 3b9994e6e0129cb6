package unnamed;

/**
 * Helpers the shrinker merged under this name (only the members called here), and the base of the
 * config flags (SdkDisabledVersions), each of which overrides getConfigKey with its key.
 */
public class Rounding {
    protected Rounding() {}

    /** The flag's config key; like Firebase Perf's ConfigurationFlag, a flag with no key returns null. */
    public String getConfigKey() {
        return null;
    }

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
