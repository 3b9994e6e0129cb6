package unnamed

/** The last value a DistinctUntilChangedCollector saw (or the error it recorded), shared with its creator. */
class LastValueHolder(var current: Any?)
