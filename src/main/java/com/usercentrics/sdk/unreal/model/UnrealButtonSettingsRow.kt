/*
 * Holds the buttons of one row in order; a missing list decodes as empty.
 */
package com.usercentrics.sdk.unreal.model

import kotlinx.serialization.Serializable

@Serializable
data class UnrealButtonSettingsRow(
    val buttons: List<UnrealButtonSettings> = listOf(),
)
