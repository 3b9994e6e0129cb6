package unnamed;

/**
 * The collector state a CollectContinuation keeps across a suspension; no file uses a member of it.
 */
public class CollectState {
}
