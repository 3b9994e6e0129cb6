package unnamed

/** The configuration ConfigFetcher reads on each call: its client and the headers it builds. */
interface RequestConfig {
    val client: ConfigClient

    fun headers(): Any?
}
