package unnamed;

import kotlin.coroutines.Continuation;

/** The owner whose suspend resume SuspendContinuation2 re-enters. */
public abstract class StateOwner {
    public abstract Object resume(Object first, Object second, Continuation continuation);
}
