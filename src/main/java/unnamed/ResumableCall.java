/*
 * Acts as the continuation for a suspended ResumableTarget.resume call and carries scope and
 * callee across the suspension. On resumption it saves the result, sets the top bit of resumeState
 * and calls resume again with null and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public Object value;
    public int resumeState;

    public ResumeScope scope;

    public ResumableTarget callee;

    public final ResumableTarget target;

    public ResumableCall(ResumableTarget target, ContinuationImpl completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        value = result;
        resumeState |= Integer.MIN_VALUE;
        return target.resume(null, this);
    }
}
