/*
 * Continuation that re-enters SuspendingSource.run with itself once a suspension resumes, storing
 * the resumed value in result first.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingSource owner;

    public ContinuationWrapper(SuspendingSource source, ContinuationImpl continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this resumption for run while leaving the low bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, null, this);
    }
}
