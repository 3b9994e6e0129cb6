/*
 * Fetches settings through the inherited fetchResponse and decodes the body into
 * UsercentricsSettings. The settings id, language and version are stored first because cacheKey is
 * built from them. Whether the last request succeeded is recorded as well.
 */
package unnamed

import com.usercentrics.sdk.core.application.INetworkStrategy
import com.usercentrics.sdk.core.settings.SettingsInitializationParameters
import com.usercentrics.sdk.log.UsercentricsLogger
import com.usercentrics.sdk.v2.etag.cache.IEtagCacheStorage
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.settings.repository.ISettingsRepository
import kotlinx.serialization.decodeFromString

internal class SettingsRepositoryImpl(private val settingsCache: SettingsCache, jsonParser: JsonParser, logger: UsercentricsLogger, etagCacheStorage: IEtagCacheStorage, networkStrategy: INetworkStrategy) : BaseSettingsRepository(logger, etagCacheStorage, networkStrategy), ISettingsRepository {
    private var lastRequestSucceeded = false
    private var language: String
    private var version: String
    private var settingsId: String
    /**
     * With the init defaults this reads settings--en-latest; after fetchSettings stores id abc,
     * language de and version 3, it reads settings-abc-de-3.
     */
    override val cacheKey: String
        get() = "settings-$settingsId-$language-$version"

    suspend fun fetchSettings(parameters: SettingsInitializationParameters): UsercentricsSettings {
        language = parameters.c
        version = parameters.b
        settingsId = parameters.a
        val fetchFn = FetchSettingsLambda(this, settingsId, version)
        val response = fetchResponse(parameters.e, fetchFn)
        // When parameters.e is true the request counts as succeeded whatever the status; otherwise
        // only status 200 counts, so a 304 records false.
        lastRequestSucceeded = if (parameters.e) {
            true
        } else {
            response.statusCode == 200
        }
        return json.decodeFromString<UsercentricsSettings>(response.body)
    }

    init {
        this.language = "en"
        this.version = "latest"
        this.settingsId = ""
    }
}
