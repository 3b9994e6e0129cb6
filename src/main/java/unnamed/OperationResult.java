package unnamed;

/**
 * A state an operation reports, as ActiveCheckSuspendLambda reads it: its sequence.
 */
public abstract class OperationResult {
    public int sequence;
}
