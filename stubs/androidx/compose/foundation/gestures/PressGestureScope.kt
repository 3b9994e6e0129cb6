// Stands in for androidx.compose.foundation.gestures.PressGestureScope (Compose foundation): waits for a press to end.
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

interface PressGestureScope : Density {
    /** Waits until the press is released or canceled. */
    suspend fun awaitRelease()

    /** Waits until the press is released (true) or canceled (false). */
    suspend fun tryAwaitRelease(): Boolean
}
