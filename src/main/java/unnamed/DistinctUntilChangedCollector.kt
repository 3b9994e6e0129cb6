/*
 * Two flow collectors wrap a downstream collector and share a LastValueHolder with their creator.
 * Variant 0 stores each new item there to suppress consecutive duplicates. Variant 1 stores a
 * thrown downstream error there instead.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Variant 0 forwards only values that differ from the last one seen;
 * variant 1 forwards everything and records a downstream failure before rethrowing it.
 */
class DistinctUntilChangedCollector : FlowCollector<Any?> {
    val variant: Int
    val value: LastValueHolder
    val mode: FlowCollector<Any?>

    /**
     * The flow argument is unused.
     */
    constructor(flow: DistinctFlow, lastValueHolder: LastValueHolder, collector: FlowCollector<Any?>) {
        this.variant = 0
        this.value = lastValueHolder
        this.mode = collector
    }

    constructor(collector: FlowCollector<Any?>, lastValueHolder: LastValueHolder) {
        this.variant = 1
        this.mode = collector
        this.value = lastValueHolder
    }

    override suspend fun emit(item: Any?) {
        when (this.variant) {
            0 -> {
                val holder = this.value
                val previous = holder.current
                // The NO_VALUE sentinel lets the first item through even when it is null, and !=
                // compares with equals. Example: items 1, 1, 2 are emitted as 1 and 2.
                if (previous === FlowSymbols.NO_VALUE || previous != item) {
                    holder.current = item
                    this.mode.emit(item)
                }
            }
            else -> {
                try {
                    this.mode.emit(item)
                } catch (th: Throwable) {
                    // The throwable is recorded in the holder before it is rethrown, so the
                    // holder's owner can read it after collection ends.
                    this.value.current = th
                    throw th
                }
            }
        }
    }
}
