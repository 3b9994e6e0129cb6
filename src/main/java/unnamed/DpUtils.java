package unnamed;

/** Equality and text of Compose's dp values (plain floats here). */
public final class DpUtils {
    private DpUtils() {
    }

    /** Dps are equal when their floats compare equal, as DpCornerSize compares them. */
    public static boolean isEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    /** A dp as text, e.g. 8.0.dp, as DpCornerSize writes it. */
    public static String format(float value) {
        return value + ".dp";
    }
}
