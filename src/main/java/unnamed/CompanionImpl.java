package unnamed;

/**
 * Kotlin companion object of CompanionHolder (the Companion field); no file calls a member of it.
 */
public final class CompanionImpl {
}
