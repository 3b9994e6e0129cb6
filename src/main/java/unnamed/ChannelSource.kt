package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * A source that opens its channel in the given scope; emitChannel emits all that it receives.
 */
interface ChannelSource {
    fun produceChannel(scope: CoroutineScope): ReceiveChannel<Any?>
}
