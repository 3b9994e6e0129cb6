package unnamed;

/** The state SuspendCallContinuation keeps across a suspension; the file uses it as a type only. */
public abstract class PendingState {
}
