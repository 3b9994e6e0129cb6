package com.usercentrics.sdk.unreal.model

import kotlinx.serialization.Serializable

/**
 * How UnrealButtonLayout arranges its buttons, by constant name: the SDK's button layouts are a
 * column, a row (both from buttons) or a grid (from gridButtons); UNDEFINED when the key is absent.
 */
@Serializable
enum class UnrealButtonLayoutType {
    UNDEFINED,
    COLUMN,
    ROW,
    GRID,
}
