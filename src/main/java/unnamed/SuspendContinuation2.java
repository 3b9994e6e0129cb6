/*
 * Continuation frame for a suspending function of StateOwner; its fields keep the function's
 * iterator, collector, item list and other locals across suspensions.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public FlowState flowState;
    public Iterator iterator;
    public Object result;
    public int state;
    public final StateOwner owner;
    public Object value;
    public Collector collector;
    public List items;

    public SuspendContinuation2(StateOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On resumption the result is stored here, and owner.resume is called with null arguments
        // and this frame, so the owner reads its inputs from the frame instead of from those
        // parameters.
        this.result = result;
        // sign bit marks the state machine as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}
