package unnamed;

import kotlin.coroutines.Continuation;

/** The owner whose suspend receiveLoop ReceiveLoopContinuation re-enters. */
public interface ChannelReceiver {
    Object receiveLoop(Continuation continuation);
}
