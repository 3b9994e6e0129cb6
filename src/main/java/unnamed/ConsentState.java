package unnamed;

/** The consent state UsercentricsSettingsHolder keeps; no file built reads a member of it. */
public abstract class ConsentState {
}
