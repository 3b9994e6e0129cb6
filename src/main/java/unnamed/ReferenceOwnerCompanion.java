package unnamed;

/** ReferenceOwner's Kotlin companion; ScopedReference only reads it. */
public final class ReferenceOwnerCompanion {
}
