package unnamed

import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

/** Where LegalBasisTranslationService fetches the legal basis localization from; no file shows the fetch. */
interface LocalizationSource {
    suspend fun fetchLegalBasisLocalization(source: String, loadJsImported: Boolean): LegalBasisLocalization
}
