package unnamed;

import kotlin.coroutines.Continuation;

/** The owner whose suspend execute ResultContinuation and SuspendingContinuation re-enter. */
public interface SuspendingTask {
    Object execute(Continuation continuation);

    Object execute(Object first, Object second, int flags, Object third, Continuation continuation);
}
