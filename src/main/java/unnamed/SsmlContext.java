package unnamed;

/** The context SsmlElementNode hands its base; no file built reads a member of it. */
public abstract class SsmlContext {
}
