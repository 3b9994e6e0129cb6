package unnamed;

/** SharedConstants' companion object; no file calls a member of it. */
public final class SharedConstantsCompanion {
}
