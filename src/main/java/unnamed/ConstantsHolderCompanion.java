package unnamed;

/**
 * Kotlin companion object of ConstantsHolder (the Companion field); no file calls a member of it.
 */
public final class ConstantsHolderCompanion {
}
