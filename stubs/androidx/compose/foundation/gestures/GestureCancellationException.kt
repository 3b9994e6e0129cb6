// Stands in for androidx.compose.foundation.gestures.GestureCancellationException (Compose foundation): a canceled gesture.
package androidx.compose.foundation.gestures

import kotlinx.coroutines.CancellationException

class GestureCancellationException(message: String? = null) : CancellationException(message)
