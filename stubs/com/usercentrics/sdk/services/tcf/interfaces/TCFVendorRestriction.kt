// Stands in for the Usercentrics SDK's TCFVendorRestriction: a publisher restriction on one of a vendor's purposes.
package com.usercentrics.sdk.services.tcf.interfaces

import kotlinx.serialization.Serializable
import unnamed.RestrictionType

@Serializable
data class TCFVendorRestriction(val purposeId: Int, val restrictionType: RestrictionType)
