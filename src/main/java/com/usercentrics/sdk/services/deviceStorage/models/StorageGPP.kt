/*
 * Serializable stored GPP state: the full string, section ids, per-id section strings and an
 * optional modification time.
 */
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
internal data class StorageGPP(
    val gppString: String = "",
    val sectionIds: List<Int> = listOf(),
    val sectionStrings: Map<Int, String> = mapOf(),
    val lastModified: Long? = null
)
