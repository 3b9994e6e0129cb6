// Stands in for androidx.compose.ui.unit.Density (Compose UI): the screen density and font scale.
package androidx.compose.ui.unit

interface Density {
    val density: Float
    val fontScale: Float

    /** A length in dp as pixels. */
    fun toPx(dp: Float): Float = dp * density
}
