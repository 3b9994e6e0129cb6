package unnamed

import androidx.compose.foundation.interaction.Interaction

/** A press at a packed position. */
class PressInteractionPress(val pressPosition: Long) : Interaction
