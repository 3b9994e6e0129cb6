package unnamed;

/** The timeout settings SuspendingOwnerContinuation keeps across a suspension; the file uses it as a type only. */
public abstract class TimeoutConfig {
}
