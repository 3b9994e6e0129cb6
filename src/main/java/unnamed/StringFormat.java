package unnamed;

/**
 * String concatenations that the compiler emitted and the shrinker merged (only the members
 * called here).
 */
public final class StringFormat {
    private StringFormat() {}

    public static String concat(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String prepend(StringBuilder builder, String prefix) {
        return prefix + builder;
    }

    /** One hash step over an object field: (accumulated + its hash) times the multiplier. */
    public static int combineHash(Object value, int accumulated, int multiplier) {
        return (accumulated + value.hashCode()) * multiplier;
    }

    public static String surround(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends value and the closing character, and returns the whole text. */
    public static String appendFloatAndClose(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * One step of Objects.hash: (seed + the value's hash, 0 for null) times the multiplier.
     * hashStep(31, 31, label) is Objects.hash's running value after its first element.
     */
    public static int hashStep(int seed, int multiplier, String value) {
        return (seed + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** prefix, first, middle, second: format(3, "at ", 9, " of ") is "at 3 of 9". */
    public static String format(int first, String prefix, int second, String middle) {
        return prefix + first + middle + second;
    }

    /** The same concatenation as format, merged under a second name. */
    public static String join(int first, String prefix, int second, String middle) {
        return prefix + first + middle + second;
    }
}
