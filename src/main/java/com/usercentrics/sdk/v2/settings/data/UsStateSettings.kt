/*
 * Holds one US state's privacy settings, keyed by stateCode, as a serializable value whose integer
 * fields default to zero when missing from the input.
 */
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

/**
 * The last two fields default to null rather than zero, so an absent value stays distinguishable;
 * sensitiveDataProcessing defaults to an empty list.
 */
@Serializable
internal data class UsStateSettings(
    val stateCode: String,
    val saleOptOutNotice: Int = 0,
    val sharingOptOutNotice: Int = 0,
    val targetedAdvertisingOptOutNotice: Int = 0,
    val saleOptOut: Int = 0,
    val sharingOptOut: Int = 0,
    val targetedAdvertisingOptOut: Int = 0,
    val sensitiveDataProcessing: List<Int> = listOf(),
    val knownChildSensitiveDataConsents: Int = 0,
    val personalDataConsents : Int? = null,
    val sensitiveDataLimitUseNotice: Int? = null
)
