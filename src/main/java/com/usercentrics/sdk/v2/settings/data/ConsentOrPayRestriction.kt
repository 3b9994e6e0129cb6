/*
 * Serializable pair of an integer id and a string value, visible only within its module; neither
 * field has a default.
 */
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
internal data class ConsentOrPayRestriction(
    val id: Int,
    val value: String
)
