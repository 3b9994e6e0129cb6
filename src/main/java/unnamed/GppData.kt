package unnamed

/**
 * The GPP state handed to the engine bridges: the GPP string, the applicable section ids, and
 * each section's fields by section name (values of any type, null allowed).
 */
data class GppData(
    val gppString: String,
    val applicableSections: List<Int>,
    val sections: Map<String, Map<String, Any?>>
)
