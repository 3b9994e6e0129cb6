package unnamed

/** The client a SettingsCache holds, as fetchGvl calls it: a suspending get of url with headers. */
interface GvlHttpClient {
    suspend fun get(url: String, headers: Any?): Any?
}
