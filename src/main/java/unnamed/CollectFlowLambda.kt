/*
 * Wraps a flow and a collector as a suspend task; invoking it collects the flow into the collector
 * and ignores the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectFlowLambda<T>(private val flow: Flow<T>, private val collector: FlowCollector<T>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(collector)
    }
}
