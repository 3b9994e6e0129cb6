package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The owner that ContinuationState re-enters: its suspending execute, whose first argument it passes as null.
 */
public interface AsyncOperation {
    Object execute(Object argument, Continuation continuation);
}
