package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import android.view.ViewConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Emits a press at [pressOffset] to [interactionSource], first waiting the tap timeout when
 * [enabledState] asks for it, and then stores the press in [pressedState].
 */
class PressDelayLambda(
    private val enabledState: MutableState<Function0<Boolean>>,
    private val pressOffset: Long,
    private val interactionSource: MutableInteractionSource,
    private val pressedState: MutableState<PressInteractionPress?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The function is read when the press starts, so the delay follows its latest value.
        if (enabledState.value.invoke()) delay(ViewConfiguration.getTapTimeout().toLong())
        // The press is emitted before it is stored, and a cancelled delay leaves both untouched.
        PressInteractionPress(pressOffset).also {
            interactionSource.emit(it)
            pressedState.value = it
        }
    }
}
