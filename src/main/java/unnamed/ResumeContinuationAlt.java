package unnamed;

public final class ResumeContinuationAlt extends ContinuationBase {

    public final CoroutineHost owner;

    public int label;

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters runSuspendingPair with null arguments and
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspendingPair(null, null, this);
    }

    public ResumeContinuationAlt(CoroutineHost coroutineHost, ContinuationBase continuationImpl) {
        super(continuationImpl);

        this.owner = coroutineHost;
    }
}
