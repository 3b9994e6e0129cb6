// Stands in for the Usercentrics SDK's com.usercentrics.sdk.v2.translation.service.ITranslationService
// (only the members LegalBasisTranslationService overrides): b loads the legal basis localization, a
// answers the one loaded.
package com.usercentrics.sdk.v2.translation.service

import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

public interface ITranslationService {
    public suspend fun b(source: String, loadJsImported: Boolean)

    public fun a(): LegalBasisLocalization?
}
