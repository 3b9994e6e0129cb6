package unnamed

/** The api fetchGvl reads: the config giving the base URL and the client it requests with. */
interface SettingsCache {
    val config: GvlEndpoint
    val httpClient: GvlHttpClient
}
