package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The owner that CoroutineResultContinuation re-enters with its own continuation.
 */
public interface SuspendRunner {
    Object run(Object arg, Continuation continuation);
}
