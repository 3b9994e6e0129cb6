package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharedFlowSlot;

public final class CollectSuspendContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public int label;
    public final SharedFlowImpl outer;
    public Job job;
    public SharedFlowImpl stateHolder;
    public SharedFlowSlot upstream;

    public CollectSuspendContinuation(SharedFlowImpl flowSource, Continuation continuation) {
        super(continuation);
        this.outer = flowSource;
    }


    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label to mark this call as a resumption, so collect continues
        // from the saved state.
        this.label |= Integer.MIN_VALUE;
        this.outer.collect(null, this);
        // Always reports suspension, whatever collect returns.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
