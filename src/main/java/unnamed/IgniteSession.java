package unnamed;

/**
 * The Ignite service session's details, as IgniteServiceHolder keeps them.
 */
public final class IgniteSession {
}
