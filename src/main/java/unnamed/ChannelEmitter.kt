/*
 * Produces a channel from the source in this scope and sends all its elements to the collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun CoroutineScope.emitChannel(collector: FlowCollector<Any?>, source: ChannelSource) {
    val channel = source.produceChannel(this)
    collector.emitAll(channel)
}
