/*
 * Holds the state of a suspended collect on flow in public fields between resumptions.
 * invokeSuspend stores the resumed result and sets the sign bit of label. It then calls
 * flow.collect again with a null collector and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public final Flow flow;
    public Flow collectingFlow;
    public PendingValue it;
    public int label;
    public Object result;

    public FlowCollectContinuation(Flow sourceFlow, Continuation continuation) {
        super(continuation);
        this.flow = sourceFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
