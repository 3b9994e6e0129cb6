package unnamed;

/**
 * DEFAULT_VALUE is always 0. Loading this class also initializes SharedStatics.
 */
public abstract class IntDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the shared field makes its class initialize first.
        int sharedValue = SharedStatics.value;
    }
}
