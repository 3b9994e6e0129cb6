package unnamed

import androidx.compose.foundation.interaction.Interaction

/** The release of the press it holds. */
class fr1(val press: PressInteractionPress) : Interaction
