/*
 * Loops while the context's job is active, awaiting each pointer event in the main pass. Event
 * type 4 launches a press-start coroutine and type 5 launches a press-end coroutine; other types
 * are ignored.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.CoroutineContext

public suspend fun AwaitPointerEventScope.pressGesture(context : CoroutineContext, scope : LaunchScope, interactionSource : MutableInteractionSource, state : MutableState<Any?>) {
    while (ColorFileUtils.isJobActive(context)) {
        val type = awaitPointerEvent(PointerPass.Main).type
        if (type == 4) {
            // Start and end handlers get the same interactionSource and state, so both work on one
            // shared state holder.
            CoroutineLaunch.launch(scope, null, PressStartLambda(interactionSource, state, null), 3)
        } else if (type == 5) {
            CoroutineLaunch.launch(scope, null, PressEndLambda(interactionSource, state, null), 3)
        }
    }
}
