/*
 * Serializable section alignment choices; UNDEFINED is the default alignment in the title and
 * message settings.
 */
package com.usercentrics.sdk.unreal.model

import kotlinx.serialization.Serializable

@Serializable
enum class UnrealSectionAlignment {
    UNDEFINED,
    START,
    CENTER,
    END,
}
