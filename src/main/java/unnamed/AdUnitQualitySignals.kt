package unnamed

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

// Quality signals of an ad unit: prior click count and load duration
data class AdUnitQualitySignals (
    @SerializedName("pcc")
    @JvmField val priorClickCount: Int?,

    @SerializedName("dload")
    @JvmField val loadDuration: Long?
)
