package unnamed;

/**
 * The Ignite service connection's state, as IgniteServiceHolder keeps it.
 */
public final class IgniteConnectionState {
}
