package unnamed;

/** Steps of data-class hashCode and toString bodies that the shrinker outlined. */
public final class FloatHashUtils {
    private FloatHashUtils() {
    }

    /** One hash step: (accumulated + the float's hash) times the multiplier (RelativeCurveTo). */
    public static int c(float value, int accumulated, int multiplier) {
        return (accumulated + Float.hashCode(value)) * multiplier;
    }

    /** Appends the int and the suffix, and returns the whole text (UCButtonCustomization). */
    public static String appendSuffix(int value, String suffix, StringBuilder builder) {
        return StringBuilders.appendTail(builder, value, suffix);
    }

    /** The same hash step for an int field (ProcessDetails). */
    public static int combine(int value, int accumulated, int multiplier) {
        return (accumulated + Integer.hashCode(value)) * multiplier;
    }
}
