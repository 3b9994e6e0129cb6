package unnamed;

/**
 * The event FrameEventHandler receives; no built file reads a member of it.
 */
public abstract class StreamEvent {
}
