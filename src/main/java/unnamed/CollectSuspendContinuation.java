package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectSuspendContinuation extends ContinuationBase {
    public FlowCollector collector;
    public Object result;
    public int label;
    public final FlowSource outer;
    public Job job;
    public FlowSource stateHolder;
    public FlowSlot upstream;

    public CollectSuspendContinuation(FlowSource flowSource, Continuation<? super CollectSuspendContinuation> continuation) {
        super(continuation);
        this.outer = flowSource;
    }


    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label to mark this call as a resumption, so collectImpl continues
        // from the saved state.
        this.label |= Integer.MIN_VALUE;
        FlowSource.collectImpl(this.outer, null, this);
        // Always reports suspension, whatever collectImpl returns.
        return CoroutineIntrinsics.COROUTINE_SUSPENDED;
    }
}
