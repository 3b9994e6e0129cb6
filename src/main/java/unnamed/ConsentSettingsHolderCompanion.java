package unnamed;

/**
 * Kotlin companion object of ConsentSettingsHolder (the Companion field); no file calls a member of it.
 */
public final class ConsentSettingsHolderCompanion {
}
