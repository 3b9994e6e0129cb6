/*
 * Keeps the state, iterator, result and suspendState fields between resumptions. Each resume
 * stores the incoming value, sets the resumed bit and re-enters SuspendIteration.iterate with this
 * object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class IteratorContinuation extends ContinuationBase {
    public Serializable state;
    public Iterator iterator;
    public Object result;
    public int suspendState;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The high bit marks a resumed call
        this.suspendState |= 0x80000000;
        return SuspendIteration.iterate(null, null, this);
    }

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }
}
