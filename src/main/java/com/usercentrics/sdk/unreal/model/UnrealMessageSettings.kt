/*
 * Serializable message styling in which every field is optional: size, colors and underline
 * default to null, and alignment defaults to UNDEFINED.
 */
package com.usercentrics.sdk.unreal.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class UnrealMessageSettings(
    val textSize: Float? = null,
    @Contextual
    val alignment: UnrealSectionAlignment = UnrealSectionAlignment.UNDEFINED,
    val textColor: String? = null,
    val linkTextColor: String? = null,
    val underlineLink: Boolean? = null,
)
