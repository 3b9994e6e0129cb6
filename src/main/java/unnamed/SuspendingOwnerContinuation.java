/*
 * Continuation for OwnerOperation.run: invokeSuspend saves the result, sets the sign bit of
 * stateBits and calls run again with four nulls and itself. The channel, session, source and
 * context fields are never read in this class.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingOwnerContinuation extends ContinuationImpl {
    public final OwnerOperation owner;
    public int stateBits;
    public Object result;
    public DataChannel channel;
    public TimeoutConfig session;
    public OwnerOperation source;
    public CoroutineContext context;

    public SuspendingOwnerContinuation(OwnerOperation owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.run(null, null, null, null, this);
    }
}
