/*
 * Serializable holder of three integer settings, each defaulting to zero when absent from input.
 */
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
internal data class UspV1Settings(
    val notice: Int = 0,
    val optOutSale: Int = 0,
    val lspaCovered: Int = 0,
)
