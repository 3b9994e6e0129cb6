/*
 * Coroutine continuation for `SuspendingOperation.execute`. On resume it stores the result, flags
 * the label and re-enters `execute` with itself, so the operation carries on from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl2 extends ContinuationImpl {
    public int label;
    public Object result;
    public SuspendingOperation delegate;
    public final SuspendingOperation owner;

    public ContinuationImpl2(SuspendingOperation owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }


}
