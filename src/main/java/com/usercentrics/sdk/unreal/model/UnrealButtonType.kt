/*
 * Button kinds that UnrealButtonSettings can refer to, serialized by constant name.
 */
package com.usercentrics.sdk.unreal.model

import kotlinx.serialization.Serializable

@Serializable
enum class UnrealButtonType {
    ACCEPT_ALL,
    DENY_ALL,
    MORE,
    SAVE
}
