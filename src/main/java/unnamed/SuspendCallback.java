/*
 * Continuation for fetchUserDetails. On resumption it stores the result, sets the sign bit of
 * label to mark a resume, and calls fetchUserDetails again with itself.
 */
package unnamed;

public final class SuspendCallback extends ContinuationBase {
    public int label;
    public Object result;

    public final ResponseHolder owner;

    public SuspendCallback(ResponseHolder owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUserDetails(null, this);
    }
}
