/*
 * Carries the suspended state of AsyncOperation.execute between resumptions. invokeSuspend stores
 * the resumed result and sets the sign bit of label. It then calls execute again with a null first
 * argument and this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public AsyncOperation receiver;
    public Object result;
    public int label;
    public final AsyncOperation owner;

    public ContinuationState(AsyncOperation operation, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
