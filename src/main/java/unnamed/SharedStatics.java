package unnamed;

/**
 * Class whose static field FlagDefaults and IntDefaults read so that it is initialized first.
 */
public abstract class SharedStatics {
    public static int value;
}
