package unnamed;

/**
 * Kotlin companion object of ConsentSection (the Companion field); no file calls a member of it.
 */
public final class ConsentSectionCompanion {
}
