package unnamed;

/**
 * The active kind of OperationResult, which ActiveCheckSuspendLambda tests for; no file uses a member of its own.
 */
public abstract class ActiveOperationResult extends OperationResult {
}
