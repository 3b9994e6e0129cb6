/*
 * Saved state for a suspended ChannelReceiver.receiveLoop call. Its fields keep the consumer, the
 * channel iterator and the owner across suspensions, and resuming re-enters receiveLoop with this
 * same object.
 */
package unnamed;

import kotlinx.coroutines.channels.ChannelIterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiveLoopContinuation extends ContinuationImpl {
    public ElementConsumer consumer;
    public ChannelIterator iterator;
    public int label;
    public ChannelReceiver channelOwner;
    public Object result;

    public final ChannelReceiver channel;

    public ReceiveLoopContinuation(ChannelReceiver channel, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.channel.receiveLoop(this);
    }
}
