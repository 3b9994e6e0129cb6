package unnamed;

/** The channel SuspendingOwnerContinuation keeps across a suspension; the file uses it as a type only. */
public abstract class DataChannel {
}
