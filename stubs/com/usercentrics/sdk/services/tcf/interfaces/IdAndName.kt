// Stands in for the Usercentrics SDK's IdAndName: an id (a) and its name (b), as TcfUseCaseImpl builds it
// and the TCF vendor lists hold it.
package com.usercentrics.sdk.services.tcf.interfaces

import kotlinx.serialization.Serializable

@Serializable
data class IdAndName(@JvmField val a: Int, @JvmField val b: String)
