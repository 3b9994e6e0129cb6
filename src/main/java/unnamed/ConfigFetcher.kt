/*
 * Forwards a fetch to the configured client, adding headers built by the same config.
 */
package unnamed

class ConfigFetcher(private val config: RequestConfig) {
    suspend fun fetch(url: String, body: String): Any? {
        return config.client.fetch(url, body, config.headers())
    }
}
