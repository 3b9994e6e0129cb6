package unnamed;

import kotlin.coroutines.Continuation;

/** The owner whose suspend suspendCall SuspendCallContinuation re-enters. */
public interface Coroutine2 {
    Object suspendCall(Object argument, Continuation continuation);
}
