package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The owner that ContinuationImpl2 re-enters: its suspending execute.
 */
public interface SuspendingOperation {
    Object execute(Continuation continuation);
}
