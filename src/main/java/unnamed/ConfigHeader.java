package unnamed;

/**
 * The header a Config carries; no built file reads a member of it.
 */
public class ConfigHeader {
}
