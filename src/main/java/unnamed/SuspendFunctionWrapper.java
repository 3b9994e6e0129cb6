package unnamed;

import kotlin.coroutines.Continuation;

/** The owner whose suspend invoke SuspendFunctionContinuation re-enters. */
public interface SuspendFunctionWrapper {
    Object invoke(Object argument, Continuation continuation);
}
