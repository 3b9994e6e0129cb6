package com.usercentrics.sdk.unity.data

import com.usercentrics.sdk.v2.settings.data.ConsentOrPayRestriction
import com.usercentrics.sdk.v2.settings.data.ConsentOrPaySettings
import com.usercentrics.sdk.v2.settings.data.TCF2Settings
import kotlinx.serialization.Serializable

/**
 * The two restriction lists default to null, so decoding still succeeds when they are absent.
 * Internal, like the settings types it carries (a public class may not expose them).
 */
@Serializable
internal data class UnityConsentOrPaySettings(
    val enableConsentOrPay: Boolean,
    val showTogglesForVendors: Boolean,
    val publisherRestrictions: List<String>,
    val specialFeatures: List<String>,
    val changedPurposesConsentOrPay: List<ConsentOrPayRestriction>? = null,
    val specialFeaturesConsentOrPay: List<ConsentOrPayRestriction>? = null
) {
    /**
     * Only the keys of publisherRestrictions and specialFeatures are kept, so their values are
     * dropped. Without tcf2Settings, both consent-or-pay restriction lists stay null.
     */
    constructor(
        settings: ConsentOrPaySettings,
        tcf2Settings: TCF2Settings? = null
    ) : this(
        enableConsentOrPay = settings.enableConsentOrPay,
        showTogglesForVendors = settings.showTogglesForVendors,
        publisherRestrictions = settings.publisherRestrictions.keys.toList(),
        specialFeatures = settings.specialFeatures.keys.toList(),
        changedPurposesConsentOrPay = tcf2Settings?.changedPurposes?.consentOrPayRestrictions,
        specialFeaturesConsentOrPay = tcf2Settings?.specialFeaturesConsentOrPay
    )
}
