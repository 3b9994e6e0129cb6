package unnamed;

import kotlin.coroutines.Continuation;

/** The owner whose suspend execute SuspendContinuation5 re-enters. */
public interface SuspendingFunction {
    Object execute(Object argument, Continuation continuation);
}
