package unnamed;

/**
 * Kotlin companion object of Gender (the Companion field); no file calls a member of it.
 */
public final class GenderCompanion {
}
