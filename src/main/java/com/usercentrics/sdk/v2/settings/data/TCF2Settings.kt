package com.usercentrics.sdk.v2.settings.data

/**
 * The TCF 2 part of the settings, with only what the Unity consent-or-pay payload reads: the
 * consent-or-pay restrictions of changed purposes and of special features (either may be null).
 */
internal data class TCF2Settings(
    val changedPurposes: TCF2ChangedPurposes?,
    val specialFeaturesConsentOrPay: List<ConsentOrPayRestriction>?
)

/**
 * Purposes whose legal basis the settings change, here only their consent-or-pay restrictions.
 */
internal data class TCF2ChangedPurposes(
    val consentOrPayRestrictions: List<ConsentOrPayRestriction>?
)
