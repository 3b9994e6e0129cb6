package unnamed

/** The flow a DistinctUntilChangedCollector is made for; the collector uses no member of it. */
class DistinctFlow
