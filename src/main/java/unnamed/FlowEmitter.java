/*
 * Acts as the continuation for a suspended FlowCollector.emit call. On resumption it saves the
 * result, sets the top bit of resumeState and calls emit again on the same collector, passing null
 * and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Continuation used while {@link FlowCollector#emit} is suspended.
 */
public final class FlowEmitter extends ContinuationImpl {
    public Object result;
    public int resumeState;

    public final FlowCollector owner;

    public FlowEmitter(FlowCollector collector, Continuation completion) {
        super(completion);
        owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result_) {
        result = result_;
        // The top bit is set before re-entry so that emit can tell this resumption from a fresh
        // call.
        resumeState |= (int) Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
