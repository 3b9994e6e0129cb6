package unnamed;

/**
 * The configuration an EventStoreComponent holds (no member of it is read here).
 */
public final class ComponentConfig {
}
