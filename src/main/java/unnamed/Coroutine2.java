package unnamed;

import kotlin.coroutines.Continuation;

/** The owner whose suspend suspendCall and process SuspendCallContinuation and SuspendContinuation4 re-enter. */
public interface Coroutine2 {
    Object suspendCall(Object argument, Continuation continuation);

    Object process(Object argument, Continuation continuation);
}
