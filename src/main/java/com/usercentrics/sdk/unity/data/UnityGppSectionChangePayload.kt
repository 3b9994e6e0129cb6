/*
 * Serializable wrapper that keeps only the data string of a GppSectionsChangePayload.
 */
package com.usercentrics.sdk.unity.data

import kotlinx.serialization.Serializable
import unnamed.GppSectionsChangePayload

@Serializable
public data class UnityGppSectionChangePayload(public val data: String) {

    public constructor(payload: GppSectionsChangePayload) : this(payload.data)

}
