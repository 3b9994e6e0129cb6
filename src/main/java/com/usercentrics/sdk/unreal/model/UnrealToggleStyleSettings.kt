/*
 * Holds optional color strings for a toggle's background and thumb in active, inactive and
 * disabled states.
 */
package com.usercentrics.sdk.unreal.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so fields missing from serialized input decode as null.
 */
@Serializable
data class UnrealToggleStyleSettings(
    val activeBackgroundColor: String? = null,
    val inactiveBackgroundColor: String? = null,
    val disabledBackgroundColor: String? = null,
    val activeThumbColor: String? = null,
    val inactiveThumbColor: String? = null,
    val disabledThumbColor: String? = null
)
