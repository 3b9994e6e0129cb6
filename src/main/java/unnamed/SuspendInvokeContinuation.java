/*
 * Holds the state of one suspended call. invokeSuspend stores the resumed value, sets the sign bit
 * of label, and calls runSuspend again with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final
class SuspendInvokeContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public StateOwner owner;
    public LazyHolder state;

    public SuspendInvokeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoreUtils.runSuspend(null, null, this);
    }
}
