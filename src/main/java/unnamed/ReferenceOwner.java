package unnamed;

/** The owner of counted references that ScopedReference hands back on close. */
public abstract class ReferenceOwner {
    public static final ReferenceOwnerCompanion Companion = new ReferenceOwnerCompanion();

    public abstract void release(ReferenceHandle handle);
}
