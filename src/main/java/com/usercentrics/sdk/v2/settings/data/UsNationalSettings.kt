/*
 * Models US national privacy settings as integer fields and integer lists, all defaulting to zero,
 * so decoding input that omits a field still yields a complete object.
 */
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
internal data class UsNationalSettings(
    val sharingNotice: Int =
        0,
    val saleOptOutNotice: Int =
        0,
    val sharingOptOutNotice:
            Int = 0,
    val targetedAdvertisingOptOutNotice:
            Int = 0,
    val sensitiveDataProcessingOptOutNotice:
            Int = 0,
    val sensitiveDataLimitUseNotice:
            Int = 0,
    val saleOptOut:
            Int = 0,
    val sharingOptOut:
            Int = 0,
    val targetedAdvertisingOptOut:
            Int = 0,
    val sensitiveDataProcessing:
            List<Int> = List(
        12
    ) {
        /**
         * The default list holds twelve entries, each zero.
         */
        0
    },
    val knownChildSensitiveDataConsents:
            List<Int> = List(
        2
    ) {
        // The default list holds two entries, each zero.
        0
    },
    val personalDataConsents:
            Int = 0
)
