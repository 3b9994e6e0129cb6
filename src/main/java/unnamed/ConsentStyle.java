package unnamed;

/**
 * The consent style a ConsentSettingsHolder keeps; no file uses a member of it.
 */
public class ConsentStyle {
}
