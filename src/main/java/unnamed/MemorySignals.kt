/*
 * Gson-serializable snapshot of runtime free, max and total memory plus a web view count; every
 * field is nullable and defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class MemorySignals(
    @SerializedName("runtime_free") @JvmField var runtimeFreeMemory: Long? = null,
    @SerializedName("runtime_max") @JvmField var runtimeMaxMemory: Long? = null,
    @SerializedName("runtime_total") @JvmField var runtimeTotalMemory: Long? = null,
    @SerializedName("web_view_count") @JvmField var webviewCount: Int? = null
)
