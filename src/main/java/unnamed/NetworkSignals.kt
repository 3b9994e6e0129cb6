/*
 * Gson-serializable, nullable readings of the active network's state code and whether it is
 * metered.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class NetworkSignals(
    @SerializedName("active_network_state") @JvmField var activeNetworkState: Int? = null,
    @SerializedName("active_network_metered") @JvmField var isActiveNetworkMetered: Boolean? = null
)
