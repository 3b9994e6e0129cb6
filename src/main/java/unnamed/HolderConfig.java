package unnamed;

/**
 * The config ConfigHolder2 holds; no file reads a member of it.
 */
public final class HolderConfig {
}
