/*
 * Gson-mapped pair of nullable adapter and SDK version strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AdapterVersionData(
  @SerializedName("adapter_version")
  @JvmField
  val adapterVersion: String?,
  @SerializedName("sdk_version")
  @JvmField
  val sdkVersion: String?
)
