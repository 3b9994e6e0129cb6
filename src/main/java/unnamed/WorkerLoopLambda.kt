/*
 * Loops receiving tasks from the worker's producer and applying its action, checking before each
 * receive that the worker scope is still active.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class WorkerLoopLambda<T>(private val worker: WorkerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The counter must be positive on entry; each handled task decrements it and the loop ends
        // at zero, so with no other change a count of 3 runs three tasks.
        check((worker.counter.delegate as AtomicInteger).get() > 0)
        do {
            worker.scope.coroutineContext.ensureActive()
            val task = worker.producer.receive()
            worker.action(task)
        } while ((worker.counter.delegate as AtomicInteger).decrementAndGet() != 0)
    }
}
