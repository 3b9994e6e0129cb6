package unnamed;

import kotlin.coroutines.Continuation;

/** The owner whose suspend functions ResumeContinuation and ResumeContinuationAlt re-enter. */
public interface CoroutineHost {
    Object runSuspending(Object argument, Continuation continuation);

    Object runSuspendingPair(Object first, Object second, Continuation continuation);
}
