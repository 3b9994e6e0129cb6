package unnamed

/** What fetchGvl is handed: the api it casts to a SettingsCache and the headers it sends. */
interface RequestParams {
    val api: Any?

    fun headers(): Any?
}
