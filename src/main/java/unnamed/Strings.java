package unnamed;

/**
 * Kotlin's string helpers as the shrinker merged them (only the members called here).
 */
public final class Strings {
    private Strings() {}

    /** Kotlin's String.plus: the two strings joined. */
    public static String append(String first, String second) {
        return first + second;
    }

    /** Kotlin's CharSequence.trim(): leading and trailing whitespace removed. */
    public static CharSequence trim(CharSequence value) {
        return kotlin.text.StringsKt.trim(value);
    }

    /** Kotlin's String.plus with any value: its text, "null" for a null. */
    public static String concat(String first, Object second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }
}
