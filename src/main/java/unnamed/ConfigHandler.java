package unnamed;

/**
 * The handler a Config carries; no built file calls a member of it.
 */
public class ConfigHandler {
}
