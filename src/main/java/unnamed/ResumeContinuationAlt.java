/*
 * A continuation that resumes CoroutineHost.runSuspendingPair. Each resumption records the result,
 * flags label, and re-enters that method with two null arguments and this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuationAlt extends ContinuationImpl {

    public final CoroutineHost owner;

    public int label;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, e.g. label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspendingPair(null, null, this);
    }

    public ResumeContinuationAlt(CoroutineHost coroutineHost, ContinuationImpl continuationImpl) {
        super(continuationImpl);

        this.owner = coroutineHost;
    }
}
