package unnamed;

/**
 * okhttp's CacheControl as the shrinker renamed it: the Cache-Control directives of a request,
 * as their header text.
 */
public final class CachePolicy {
    /** The Kotlin companion object the code reads before parsing. */
    public static final CachePolicy Companion = new CachePolicy(null);

    public final String headerValue;

    public CachePolicy(String headerValue) {
        this.headerValue = headerValue;
    }

    @Override
    public String toString() {
        return headerValue == null ? "" : headerValue;
    }
}
