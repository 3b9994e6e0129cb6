package unnamed;

/** The tails of toString() bodies that the shrinker outlined onto a StringBuilder. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends value and the closing character, and returns the whole text. */
    public static String appendTail(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** The same tail for an int value (TextRange). */
    public static String appendTail(StringBuilder builder, int value, char end) {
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

    /** The same tail for a boolean value (ProcessDetails). */
    public static String appendTail(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
