package unnamed

/**
 * A failed datastore read: the data version current when the read failed, and the failure.
 */
class ReadFailureState(@JvmField val version: Int, @JvmField val cause: Throwable?)
