package unnamed;

/** Kotlin helpers that the shrinker merged. */
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    /** Hash of an enum that the shrinker turned into its int code (ordinal + 1): the code's own hash. */
    public static int ordinalHashCode(int code) {
        return Integer.hashCode(code);
    }
}
