package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class DelayedSuspendContinuation extends ContinuationBase {
    public Function2 block;
    public JsonHolder owner;
    public Object result;
    public int state;

    public DelayedSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of state marks this continuation as resumed before it re-enters
        // runTimed.
        this.state |= Integer.MIN_VALUE;
        return SuspendHelpers.runTimed(0L, null, this);
    }
}
