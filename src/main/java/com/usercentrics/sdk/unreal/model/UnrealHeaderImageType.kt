/*
 * Lists header image kinds; UNDEFINED is what UnrealHeaderImageSettings uses when imageType is
 * absent.
 */
package com.usercentrics.sdk.unreal.model

import kotlinx.serialization.Serializable

@Serializable
enum class UnrealHeaderImageType {
    UNDEFINED,
    EXTENDED,
    CUSTOM,
    HIDDEN;
}
