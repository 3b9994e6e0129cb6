package unnamed;

/**
 * Base of FailureResult, the outcome a finished task hands on; no file shows members of its own.
 */
public abstract class TaskResult {
}
