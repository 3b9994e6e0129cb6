/*
 * Holds one static LazyValue created from Defaults2.INITIALIZER through EmptySerializers.lazy.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final LazyValue shared = EmptySerializers.lazy(Defaults2.INITIALIZER);
}
