package com.usercentrics.sdk.unreal.model

import kotlinx.serialization.Serializable

/**
 * The first-layer part of UnrealBannerSettings: the header image, title, message and button
 * layout settings of the tree, each optional (a missing key decodes to null).
 */
@Serializable
data class UnrealFirstLayerStyleSettings(
    val headerImage: UnrealHeaderImageSettings? = null,
    val title: UnrealTitleSettings? = null,
    val message: UnrealMessageSettings? = null,
    val buttonLayout: UnrealButtonLayout? = null,
)
