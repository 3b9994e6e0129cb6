/*
 * Carries a width, a height and a fluid-height flag, which Gson maps to the JSON keys in the
 * annotations.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AdSizeBundle(
    @SerializedName("width")  @JvmField val width:  Int,
    @SerializedName("height") @JvmField val height: Int,
    @SerializedName("is_fluid_height") @JvmField val isFluid: Boolean
)
