package unnamed;

/**
 * Class whose static field ConstantsHolder2 reads so that it is initialized first.
 */
public abstract class Config2 {
    public static int value;
}
