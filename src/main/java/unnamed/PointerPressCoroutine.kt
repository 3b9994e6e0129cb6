/*
 * Pointer-input loops for Compose gestures. pressWithTimeout waits for a long press on the down
 * pointer and runs one of two actions; hoverInteractions turns Enter and Exit events into launched
 * hover jobs while the context stays active; pressAndRelease consumes a down, may launch a press
 * job, then records cancel or release on the shared PressGestureState and unlocks its lock before
 * any tap callback.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

suspend fun AwaitPointerEventScope.pressWithTimeout(
    downEvent: PointerInputChange,
    onPress: TooltipAction,
    onNoLongPress: TooltipAction,
    plainTooltipState: TooltipStateHolder
) {
    val callback = TooltipCallback(plainTooltipState, 12)
    // The result decides which action runs; no pointer changes are consumed on the false path.
    val longPressed = ObjectsEqualsHelper.awaitLongPress(this, downEvent.id, callback)
    if (longPressed) {
        // Consume the pending changes so the long press does not reach other handlers
        val changes = currentEvent.changes
        val size = changes.size
        for (i in 0 until size) {
            val next = changes[i]
            if (PointerChanges.shouldConsume(next)) {
                next.consume()
            }
        }
        onPress.invoke()
    } else {
        onNoLongPress.invoke()
    }
}

suspend fun AwaitPointerEventScope.hoverInteractions(
    context: CoroutineContext,
    scope: HoverScope,
    mutableInteractionSource: MutableInteractionSource,
    mutableState: MutableState<Boolean>
) {
    // Checked before the first wait and after each event, so the loop ends only between events.
    if (!ContextChecks.isActive(context)) return
    while (true) {
        val type = awaitPointerEvent(PointerEventPass.Main).type
        if (type == PointerEventType.Enter) {
            CoroutineLauncher.launch(
                scope,
                null,
                HoverJob(mutableInteractionSource, mutableState, null),
                3
            )
        } else if (type == PointerEventType.Exit) {
            // Same job type as Enter with the two arguments swapped; all other event types are
            // ignored.
            CoroutineLauncher.launch(
                scope,
                null,
                HoverJob(mutableState, mutableInteractionSource, null),
                3
            )
        }
        if (!ContextChecks.isActive(context)) break
    }
}

suspend fun AwaitPointerEventScope.pressAndRelease(
    onPress: PressHandler,
    scope: CoroutineScope,
    pressState: PressGestureState,
    onTap: TapHandler
) {
    val lock = pressState.lock
    val down = TapGestures.awaitDown(this, PointerEventPass.Main, true)
    down.consume()
    // Reference check: the press job is skipped only for the exact noPressHandler instance.
    if (onPress !== TapGestures.noPressHandler) {
        CoroutineLauncher.launch(scope, null, PressJob(onPress, pressState, down, null, 28), 3)
    }
    val up = TapGestures.awaitUpOrCancellation(this)
    if (up == null) {
        // Both branches set their flag before unlocking, and a tap fires only after a consumed
        // release.
        pressState.isCanceled = true
        lock.unlock(null)
    } else {
        up.consume()
        pressState.isReleased = true
        lock.unlock(null)
        onTap.invoke(up.position)
    }
}
