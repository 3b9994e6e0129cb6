/*
 * Groups device signals into one object for Gson, which maps each property to the JSON name in its
 * SerializedName annotation. Each nested signal group defaults to a fresh instance, so even a
 * default-built object carries all six groups. Only the build name and the remaining space start
 * out null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * JvmField exposes each property as a plain public field to Java callers. Only memorySignals,
 * buildName and remainingDataPartitionSpaceKilobytes are var and can be reassigned after
 * construction.
 */
data class DeviceSignals(
        @SerializedName("battery")
        @JvmField
        val batterySignals: BatterySignals = BatterySignals(),
        @SerializedName("browser")
        @JvmField
        val browserSignals: BrowserSignals = BrowserSignals(),
        @SerializedName("android_mem_info")
        @JvmField
        var memorySignals: MemorySignals = MemorySignals(),
        @SerializedName("device_tier")
        @JvmField
        val deviceTierSignals: DeviceTierSignals = DeviceTierSignals(),
        @SerializedName("network")
        @JvmField
        val networkSignals: NetworkSignals = NetworkSignals(),
        @SerializedName("play_store")
        @JvmField
        val playStoreSignals: PlayStoreSignals = PlayStoreSignals(),
        @SerializedName("build")
        @JvmField
        var buildName: String? = null,
        @SerializedName("remaining_data_partition_space")
        @JvmField
        var remainingDataPartitionSpaceKilobytes: Long? = null,
) {

    /**
     * Lists every property in declaration order as name=value, with each nested group rendered by
     * its own toString and a null shown as the text null.
     */
    override fun toString(): String {
        return "DeviceSignals(batterySignals=" +
                batterySignals +
                ", browserSignals=" +
                browserSignals +
                ", memorySignals=" +
                memorySignals +
                ", deviceTierSignals=" +
                deviceTierSignals +
                ", networkSignals=" +
                networkSignals +
                ", playStoreSignals=" +
                playStoreSignals +
                ", buildName=" +
                buildName +
                ", remainingDataPartitionSpaceKilobytes=" +
                remainingDataPartitionSpaceKilobytes +
                ")"
    }
}
