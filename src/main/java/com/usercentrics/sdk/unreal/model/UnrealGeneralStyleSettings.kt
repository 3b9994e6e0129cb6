/*
 * Holds general style options decoded by kotlinx.serialization, where each property reads the JSON
 * key in its SerialName, so the key and the Kotlin name can differ: androidStatusBarColor maps to
 * statusBarColor.
 */
package com.usercentrics.sdk.unreal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so a missing key never fails decoding. Most missing keys leave
 * null, but links falls back to UNDEFINED.
 */
@Serializable
data class UnrealGeneralStyleSettings(
    @SerialName("androidDisableSystemBackButton")
    val disableSystemBackButton: Boolean? = null,
    @SerialName("androidStatusBarColor")
    val statusBarColor: String? = null,
    @SerialName("androidWindowFullscreen")
    val windowFullscreen: Boolean? = null,
    @SerialName("textColor")
    val textColor: String? = null,
    @SerialName("layerBackgroundColor")
    val layerBackgroundColor: String? = null,
    @SerialName("layerBackgroundSecondaryColor")
    val layerBackgroundSecondaryColor: String? = null,
    @SerialName("linkColor")
    val linkColor: String? = null,
    @SerialName("tabColor")
    val tabColor: String? = null,
    @SerialName("bordersColor")
    val bordersColor: String? = null,
    @SerialName("toggleStyleSettings")
    val toggleStyleSettings: UnrealToggleStyleSettings? = null,
    @SerialName("logoImageUrl")
    val logoImageUrl: String? = null,
    @SerialName("links")
    val links: UnrealLegalLinksSettings = UnrealLegalLinksSettings.UNDEFINED
)
