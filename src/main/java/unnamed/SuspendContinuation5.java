/*
 * Resumes SuspendingFunction.execute. invokeSuspend stores the resumed result, sets the sign bit
 * of label, and re-enters execute with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {
    public int label;
    public final SuspendingFunction owner;
    public Object result;

    public SuspendContinuation5(SuspendingFunction suspendingFunction, ContinuationImpl completion) {
        super(completion);
        this.owner = suspendingFunction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
