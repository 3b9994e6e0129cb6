package unnamed;

/**
 * Kotlin companion object of CompanionHolder2 (the Companion field); no file calls a member of it.
 */
public final class HolderCompanion {
}
