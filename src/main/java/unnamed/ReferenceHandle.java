package unnamed;

/** A counted reference as ScopedReference reads it: its count and whether its owner released it. */
public abstract class ReferenceHandle {
    public int refCount;
    public boolean released;
}
