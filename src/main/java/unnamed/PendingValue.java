package unnamed;

/**
 * The value a FlowCollectContinuation keeps across a suspension; no file uses a member of it.
 */
public class PendingValue {
}
