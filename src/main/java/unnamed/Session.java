package unnamed;

/** What ProviderBase's subclasses supply; no file built reads a member of it. */
public abstract class Session {
}
