/*
 * Holds the state of a suspended ByteChannelOps.write call, keeping the channel and two saved
 * values across the suspension, and re-enters write when the coroutine resumes.
 */
package unnamed;

import io.ktor.utils.io.ByteWriteChannel;

import kotlin.coroutines.Continuation;

public final class ByteWriteChannelContinuation extends ContinuationBase {
    public Object savedFirst;
    public ByteWriteChannel channel;
    public Object savedSecond;

    public Object result;
    public int label;

    public ByteWriteChannelContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ByteChannelOps.write(null, null, this);
    }
}
