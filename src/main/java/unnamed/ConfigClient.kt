package unnamed

/** The client a RequestConfig holds, as ConfigFetcher calls it: a suspending fetch of url and body with headers. */
interface ConfigClient {
    suspend fun fetch(url: String, body: String, headers: Any?): Any?
}
