/*
 * Adapts a suspend lambda that takes a FlowCollector receiver into a cancellable Flow. Each
 * collect wraps the collector in a SafeCollector bound to the caller's coroutine context, then
 * runs the lambda on that wrapper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.flow.CancellableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector as SafeFlowCollector

class FunctionFlow(function: Function2<*, *, *>) : Flow<Any?>, CancellableFlow<Any?> {
    /**
     * The cast fails with ClassCastException unless a SuspendLambda is passed.
     */
    val block: SuspendLambda = function as SuspendLambda

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try {
            // runs the flow body with the wrapped collector as its receiver
            (block as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
            // Runs even when the body throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
