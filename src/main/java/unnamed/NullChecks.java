package unnamed;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) as the shrinker merged them; each member
 * hands on to the library (only the members called here).
 */
public final class NullChecks {
    private NullChecks() {}

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
