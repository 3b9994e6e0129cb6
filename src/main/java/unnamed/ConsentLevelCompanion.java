package unnamed;

/**
 * Kotlin companion object of ConsentLevel (the Companion field); no file calls a member of it.
 */
public final class ConsentLevelCompanion {
}
