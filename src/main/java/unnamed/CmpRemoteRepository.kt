/*
 * Fetches one of four remote payloads through the etag-cached base class, then decodes the
 * returned body with the shared JSON instance. Each constructor fixes the kind and the source API.
 * cacheKey derives its key from kind and language. Each fetch that takes a language stores it in
 * language before calling the base fetch. The ad-tech fetch instead filters the decoded provider
 * map against the caller's id lists.
 */
package unnamed

import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.acm.data.AdditionalConsentModeListResponse
import com.usercentrics.sdk.acm.repository.AdditionalConsentModeRemoteRepository
import com.usercentrics.sdk.core.application.INetworkStrategy
import com.usercentrics.sdk.log.UsercentricsLogger
import com.usercentrics.sdk.services.api.NewServiceTemplates
import com.usercentrics.sdk.v2.etag.cache.IEtagCacheStorage
import com.usercentrics.sdk.v2.settings.repository.IAggregatorRepository
import com.usercentrics.sdk.v2.tcf.repository.ITCFDeclarationsRepository
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import com.usercentrics.sdk.v2.translation.repository.ITranslationRepository
import com.usercentrics.tcf.core.model.gvl.Declarations

import kotlinx.serialization.decodeFromString

/**
 * Etag-cached remote repository; [kind] selects whether it serves the ACP list (0),
 * aggregator services (1), TCF declarations (2) or translations (3).
 */
class CmpRemoteRepository : EtagCachedRepository, AdditionalConsentModeRemoteRepository, IAggregatorRepository, ITCFDeclarationsRepository, ITranslationRepository {
    /**
     * Typed Any? because the kind-0 constructor stores its parser here, while the other
     * constructors start it at "en" and the fetch methods overwrite it with a String.
     */
    var language: Any?

    val source: Any

    /**
     * Fixed per constructor and never changed afterwards; cacheKey branches on it.
     */
    val kind: Int

    constructor(source: AggregatorApi, parser: JsonParser, logger: UsercentricsLogger, storage: IEtagCacheStorage, strategy: INetworkStrategy) : super(logger, storage, strategy) {
        this.kind = 1
        this.source = source
        this.language = "en"
    }

    /**
     * The marker byte only gives this constructor a signature distinct from the kind-0 RemoteApi
     * constructor below; its value is ignored.
     */
    constructor(source: RemoteApi, parser: JsonParser, logger: UsercentricsLogger, storage: IEtagCacheStorage, strategy: INetworkStrategy, marker: Byte) : super(logger, storage, strategy) {
        this.kind = 3
        this.source = source
        this.language = "en"
    }

    constructor(source: DeclarationsApi, parser: JsonParser, logger: UsercentricsLogger, storage: IEtagCacheStorage, strategy: INetworkStrategy) : super(logger, storage, strategy) {
        this.kind = 2
        this.source = source
        this.language = "en"
    }

    constructor(source: RemoteApi, parser: JsonParser, logger: UsercentricsLogger, storage: IEtagCacheStorage, strategy: INetworkStrategy) : super(logger, storage, strategy) {
        this.kind = 0
        this.source = source
        // Kind 0's cacheKey returns a constant and never reads language, so holding the parser
        // here does not reach the key.
        this.language = parser
    }

    /**
     * Example: kind 1 with language "de" gives "aggregator-de", kind 2 gives
     * "tcf-declarations-de", kind 0 gives "acp". Any kind other than 0, 1 or 2 falls through to
     * the "translations-" prefix.
     */
    override fun cacheKey(): String {
        when (this.kind) {
            1 -> {
                val sb = StringBuilder("aggregator-")
                sb.append(this.language)
                return sb.toString()
            }
            0 -> return "acp"
            2 -> {
                val sb2 = StringBuilder("tcf-declarations-")
                sb2.append(this.language)
                return sb2.toString()
            }
        }
        val sb3 = StringBuilder("translations-")
        sb3.append(this.language)
        return sb3.toString()
    }

    suspend fun fetchDeclarations(language: String): Declarations {
        this.language = language
        // Always passes false as the force flag, whereas fetchServices and fetchTranslations
        // forward the caller's flag.
        val body = fetchBody(false, LanguageRequestBlock(this, language, null, 2))
        return JsonProvider.json.decodeFromString<Declarations>(body)
    }

    suspend fun fetchServices(language: String, services: List<*>, force: Boolean): Any? {
        this.language = language
        val body = fetchBody(force, ServicesRequestBlock(this, language, services, null, 0))
        // Only the `a` member of the decoded templates is returned, typed as Any?.
        return JsonProvider.json.decodeFromString<NewServiceTemplates>(body).a
    }

    suspend fun fetchTranslations(language: String, force: Boolean): LegalBasisLocalization {
        this.language = language
        val body = fetchBody(force, LanguageRequestBlock(this, language, null, 3))
        return JsonProvider.json.decodeFromString<LegalBasisLocalization>(body)
    }

    /**
     * Does not touch language; the key for this repository is always "acp".
     */
    suspend fun fetchAdTechProviders(list: List<*>, list2: List<*>): ArrayList<AdTechProvider> {
        val response = fetchResponse(false, AdTechRequestBlock(this, null, 0))
        val map = JsonProvider.json.decodeFromString<AdditionalConsentModeListResponse>(response.body).a
        val arrayList = ArrayList<AdTechProvider>()
        // Keys are provider ids; only ids contained in the first list are kept.
        for (entry in map.entries) {
            // Keys that do not parse as an Int yield null and are dropped together with keys not
            // in the first list.
            val m0 = (entry.key as String).toIntOrNull()
            val adTechProvider: AdTechProvider?
            if (m0 != null && list.contains(m0)) {
                // Each value must be a list with the name at index 0 and the policy URL at index
                // 1. A shorter list throws IndexOutOfBoundsException, and a non-String element
                // throws ClassCastException.
                val name = (entry.value as List<*>)[0] as String
                val policyUrl = (entry.value as List<*>)[1] as String
                // Example: key "12" with list [12] and list2 [12] yields a provider whose flag is
                // true; with list2 empty the flag is false.
                val contains = list2.contains(m0)
                adTechProvider = AdTechProvider(name, m0, policyUrl, contains)
            } else {
                adTechProvider = null
            }
            if (adTechProvider != null) {
                arrayList.add(adTechProvider)
            }
        }
        return arrayList
    }
}
