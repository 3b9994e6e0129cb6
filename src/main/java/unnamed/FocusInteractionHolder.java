/*
 * A FocusInteraction value whose only state is the FocusStateHolder it belongs to, fixed at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.interaction.FocusInteraction;

public final class FocusInteractionHolder implements FocusInteraction {
    public final FocusStateHolder owner;

    public FocusInteractionHolder(FocusStateHolder focusStateHolder) {
        this.owner = focusStateHolder;
    }
}
