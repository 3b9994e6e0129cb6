package unnamed;

/** What WrapperHolder wraps; no file reads a member of it. */
public abstract class Container {
}
