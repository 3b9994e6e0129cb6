/*
 * A continuation that resumes CoroutineHost.runSuspending. Each resumption records the result and
 * re-enters that method with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public final CoroutineHost owner;

    public int label;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the low bits, e.g. label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspending(null, this);
    }

    public ResumeContinuation(CoroutineHost coroutineHost, ContinuationImpl continuationImpl) {
        super(continuationImpl);

        this.owner = coroutineHost;
    }
}
