package unnamed;

/**
 * Base of ElementSet; the statics other left-out files call on it are not written here.
 */
public abstract class SerializerKt {
}
