/*
 * The failure form of TaskResult, carrying the Throwable that caused it.
 */
package unnamed;

public final class FailureResult extends TaskResult {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }
}
