/*
 * Holds optional general, first-layer and second-layer banner style settings and a variant name.
 */
package com.usercentrics.sdk.unreal.model

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding omit any field.
 */
@Serializable
data class UnrealBannerSettings(
    val generalStyleSettings: UnrealGeneralStyleSettings? = null,
    val firstLayerStyleSettings: UnrealFirstLayerStyleSettings? = null,
    val secondLayerStyleSettings: UnrealSecondLayerStyleSettings? = null,
    val variantName: String? = null
)
