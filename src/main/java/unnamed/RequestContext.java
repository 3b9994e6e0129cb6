package unnamed;

import kotlin.coroutines.Continuation;

/** The owner whose suspend execute SuspendContinuation3 re-enters. */
public abstract class RequestContext {
    public abstract Object execute(Continuation continuation);
}
