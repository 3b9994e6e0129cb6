/*
 * Holds one synchronized lazy value shared process-wide, built from
 * CompositionDefaultsFactory.addSuppressedLookup.
 */
package unnamed;

public abstract class LazyHolder {
    public static final SynchronizedLazyImpl sharedLazy = SerializationErrors.synchronizedLazy(CompositionDefaultsFactory.addSuppressedLookup);
}
