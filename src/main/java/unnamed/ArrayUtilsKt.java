package unnamed;

/**
 * Kotlin's collection helpers as the shrinker merged them; each hands on to kotlin.collections
 * (only the members called here).
 */
public final class ArrayUtilsKt {
    private ArrayUtilsKt() {}

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
