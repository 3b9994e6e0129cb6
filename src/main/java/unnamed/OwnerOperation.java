package unnamed;

import kotlin.coroutines.Continuation;

/** The owner whose suspend run SuspendingOwnerContinuation re-enters. */
public interface OwnerOperation {
    Object run(Object first, Object second, Object third, Object fourth, Continuation continuation);
}
