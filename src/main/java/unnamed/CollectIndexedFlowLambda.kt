/*
 * Collects the flow at index in flows, wrapping completion in an IndexedFlowCollector tagged with
 * that index, and counts down remaining when done.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectIndexedFlowLambda<T>(private val flows: Array<out Flow<T>>, private val index: Int, private val remaining: AtomicInteger, private val completion: Producer<T>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            flows[index].collect(IndexedFlowCollector(completion, index))
        } finally {
            // The countdown runs in finally, so a failed or cancelled collection still counts; the
            // task that takes remaining from 1 to 0 closes completion with a null cause.
            if (remaining.decrementAndGet() == 0) {
                completion.close(null)
            }
        }
    }
}
