package unnamed;

/** The operation a WorkContinuationRequest keeps once enqueued; the file uses it as a type only. */
public abstract class OperationState {
}
