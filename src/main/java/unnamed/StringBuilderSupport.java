package unnamed;

/**
 * The shrinker's outlined ending of a generated toString.
 */
public final class StringBuilderSupport {
    private StringBuilderSupport() {
    }

    /** Appends the boolean and the closing text, and returns the whole string. */
    public static String finishWithBoolean(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
