package unnamed

import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import com.usercentrics.sdk.v2.translation.service.ITranslationService

class LegalBasisTranslationService(
    val localizationSource: LocalizationSource
) : ITranslationService {

    var legalBasisLocalization: LegalBasisLocalization? = null

    // Loads the legal basis localization and caches it for later reads through a()
    override suspend fun b(source: String, loadJsImported: Boolean) {
        // If the fetch throws, the previously cached value is kept unchanged.
        legalBasisLocalization =
            localizationSource.fetchLegalBasisLocalization(source, loadJsImported)
    }

    /**
     * Returns null until b has completed at least once.
     */
    override fun a(): LegalBasisLocalization? = legalBasisLocalization
}
