/*
 * Suspends while InteractionStateTracker tracks the given interaction source into the given state.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectInteractionState(
        interactionSource: MutableInteractionSource,
        state: MutableState<*>
) {
    InteractionStateTracker.trackInteractions(interactionSource, state)
}
