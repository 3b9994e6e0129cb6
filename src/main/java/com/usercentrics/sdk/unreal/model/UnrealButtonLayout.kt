/*
 * Button layout with a type, a flat button list, and rows of grid buttons, all defaulting to empty
 * or UNDEFINED.
 */
package com.usercentrics.sdk.unreal.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class UnrealButtonLayout(
    @Contextual
    val type: UnrealButtonLayoutType = UnrealButtonLayoutType.UNDEFINED,
    val buttons: List<UnrealButtonSettings> = listOf(),
    val gridButtons: List<UnrealButtonSettingsRow> = listOf()
)
