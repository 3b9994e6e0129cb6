package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext

/** A state with the coroutine context it is collected in. */
class StateCollector(val state: MutableState<*>, val context: CoroutineContext)
