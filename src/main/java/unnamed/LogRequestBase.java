package unnamed;

/** Base of a batch of log events sent to the log backend (LogRequest2); it declares no member. */
public abstract class LogRequestBase {
}
