package unnamed

/** Sentinels of the flow collectors: NO_VALUE marks that no value has been seen yet. */
object FlowSymbols {
    @JvmField
    val NO_VALUE: Any = Any()
}
