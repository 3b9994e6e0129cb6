package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationBase {
    public FlowCollector collector;
    public final SourceFlow flow;
    public SourceFlow collectingFlow;
    public PendingValue it;
    public int label;
    public Object result;

    public FlowCollectContinuation(SourceFlow sourceFlow, Continuation<? super FlowCollectContinuation> continuation) {
        super(continuation);
        this.flow = sourceFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so collect continues from the
        // saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
