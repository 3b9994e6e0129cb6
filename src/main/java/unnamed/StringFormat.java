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

    public static String surround(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
