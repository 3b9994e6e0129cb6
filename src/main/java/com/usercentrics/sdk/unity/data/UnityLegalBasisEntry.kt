/*
 * Serializable pair of a key string and a value string.
 */
package com.usercentrics.sdk.unity.data

import kotlinx.serialization.Serializable

@Serializable
public data class UnityLegalBasisEntry(
    public val key: String,
    public val value: String
)
