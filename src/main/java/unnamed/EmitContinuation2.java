/*
 * Continuation for a suspended emit on a stored collector: on resume it records the result, sets
 * the top bit of label, and calls the collector's emit again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation2 extends ContinuationImpl {

    public int label;
    public Object result;
    public final FlowCollector collector;

    public EmitContinuation2(FlowCollector valueCollector, Continuation continuation) {
        super(continuation);
        collector = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label = (label | Integer.MIN_VALUE);
        return collector.emit(null, this);
    }
}
