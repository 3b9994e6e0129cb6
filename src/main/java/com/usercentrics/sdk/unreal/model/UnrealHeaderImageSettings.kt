/*
 * Holds header image options decoded by kotlinx.serialization; an absent key gives null or the
 * UNDEFINED enum value.
 */
package com.usercentrics.sdk.unreal.model

import kotlinx.serialization.Serializable

@Serializable
data class UnrealHeaderImageSettings (
    val imageType: UnrealHeaderImageType = UnrealHeaderImageType.UNDEFINED,
    val imageUrl: String? = null,
    val alignment: UnrealSectionAlignment = UnrealSectionAlignment.UNDEFINED,
    val height: Float? = null
)
