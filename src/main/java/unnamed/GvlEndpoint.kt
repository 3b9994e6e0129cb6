package unnamed

/** The config a SettingsCache holds, as fetchGvl reads it: its base URL. */
interface GvlEndpoint {
    fun baseUrl(): String
}
