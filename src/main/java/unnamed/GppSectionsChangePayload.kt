package unnamed

/**
 * What a GPP section change event carries: its data string.
 */
data class GppSectionsChangePayload(val data: String)
