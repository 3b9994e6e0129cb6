/*
 * Sends an HTTP GET with the request headers for the v3 English GVL JSON under the configured base
 * URL.
 */
package unnamed

public suspend fun fetchGvl(params: RequestParams): Any? {
    val api = params.api as SettingsCache
    val headers = params.headers()
    val url = api.config.baseUrl() + "/gvl/v3/en.json"
    return api.httpClient.get(url, headers)
}
