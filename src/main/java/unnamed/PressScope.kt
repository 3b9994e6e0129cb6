package unnamed

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

class PressScope(density: Density) :
    PressGestureScope,
    Density by density {

    constructor(pointerInputReceiver: PointerInputScope) : this(pointerInputReceiver as Density)

    @JvmField
    var isReleased = false
    @JvmField
    var isCanceled = false
    @JvmField
    val mutex = Mutex(false)

    /**
     * Waits for the same outcome and throws when the press is canceled.
     */
    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) {
            throw GestureCancellationException("The press gesture was canceled.")
        }
    }

    override suspend fun tryAwaitRelease(): Boolean {
        // wait until the press is released or canceled
        if (!isReleased && !isCanceled) {
            mutex.lock()
        }
        // True means released, and a cancel gives false.
        return isReleased
    }
}
