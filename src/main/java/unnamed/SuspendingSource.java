package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The owner that ContinuationWrapper re-enters: its suspending run, whose first three arguments it passes as null.
 */
public interface SuspendingSource {
    Object run(Object first, Object second, Object third, Continuation continuation);
}
