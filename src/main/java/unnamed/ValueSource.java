package unnamed;

/** Where StateHolder's value comes from; no file reads a member of it. */
public abstract class ValueSource {
}
