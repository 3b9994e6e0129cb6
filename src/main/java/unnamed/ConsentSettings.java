package unnamed;

/**
 * The settings ConsentBaseModel hands out; no built file reads a member of it.
 */
public class ConsentSettings {
}
