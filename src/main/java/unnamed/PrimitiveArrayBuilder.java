package unnamed;

/** Base of the growable primitive-array builders of array serializers (ShortArrayBuilder). */
public abstract class PrimitiveArrayBuilder {
    public abstract int getSize();

    /** A copy of the filled part, which later writes to the builder do not reach. */
    public abstract Object toImmutable();

    public abstract void ensureCapacity(int requiredCapacity);
}
