package unnamed;

/** String concatenation that the shrinker outlined onto a StringBuilder. */
public final class StringJoins {
    private StringJoins() {
    }

    /** Appends first, then second, to builder and returns the whole text. */
    public static String concat(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
