// Stands in for androidx.compose.ui.graphics.Canvas and its Android form (Compose UI): a Compose canvas over a platform canvas.
package androidx.compose.ui.graphics

interface Canvas

class AndroidCanvas(@JvmField var internalCanvas: android.graphics.Canvas) : Canvas

/** The platform canvas that this Compose canvas draws on. */
val Canvas.nativeCanvas: android.graphics.Canvas
    get() = (this as AndroidCanvas).internalCanvas
