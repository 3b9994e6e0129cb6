/*
 * If a press is stored, emits fr1 of it to the source when present, then clears the stored press.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState

private suspend fun ReleasePressInteraction(
  source: MutableInteractionSource?,
  pressedState: MutableState<PressInteractionPress?>,
) {
  val press = pressedState.value
  if (press != null) {
    source?.emit(fr1(press))
    pressedState.value = null
  }
}
