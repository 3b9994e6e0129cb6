package unnamed;

/**
 * The context type BaseContextProvider hands out; no built file reads a member of it.
 */
public abstract class EventContext {
}
