package unnamed;

/** The tails of toString() bodies that the shrinker outlined onto a StringBuilder. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends value (a String, int or boolean field) and the closing character, and returns the whole text. */
    public static String appendTail(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Appends the value and a closing text, and returns the whole text (ThreadInfo). */
    public static String appendTail(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
