package unnamed;

/**
 * Kotlin companion object of ConnectionState (the Companion field); no file calls a member of it.
 */
public final class ConnectionStateCompanion {
}
