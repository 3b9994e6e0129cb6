/*
 * Holds continuation state for a suspending call on AppServiceHolder, storing the resumed result
 * and re-entering resumeSyncRequest with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public final AppServiceHolder owner;
    public Object result;
    public int label;
    public AppServiceHolder savedHolder;

    public SuspendContinuation(AppServiceHolder appServiceHolder, ContinuationBase continuation) {
        super(continuation);
        this.owner = appServiceHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells resumeSyncRequest that it is resuming this frame, not
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeSyncRequest(this);
    }
}
