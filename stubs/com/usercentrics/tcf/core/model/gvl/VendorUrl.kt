// Stands in for the Usercentrics SDK's gvl.VendorUrl: a vendor's privacy policy URL (b) and legitimate interest claim URL (c).
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class VendorUrl(@JvmField val b: String? = null, @JvmField val c: String? = null)
