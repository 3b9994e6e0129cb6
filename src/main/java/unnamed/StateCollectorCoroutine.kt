/*
 * Runs block with a StateCollector built from state and this scope's coroutine context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectState(
    block: suspend (StateCollector) -> Unit,
    state: MutableState<*>,
) {
    val values = StateCollector(state, this.coroutineContext)
    block(values)
}
