/*
 * Picks how to move an elevation animation to a new target. It first works out which interaction
 * the current target stands for by comparing it with the pressed, focused and active elevations in
 * the config. A non-null incoming interaction of one of the three known kinds gets the exit spec.
 * Otherwise the inferred interaction chooses an enter spec, and when no spec applies the value
 * snaps.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction

public suspend fun animateInteraction(owner: ResumeOwner, config: ElevationConfig, target: Float, interaction: Interaction?) {
    val current = (owner.targetState.value as FloatEquality).value
    val targetInteraction: Interaction?
    val isPressed = FloatEquality.isEqual(current, config.pressedElevation);
    if (isPressed) {
        targetInteraction = PressInteractionPress(InteractionSource.origin);

    }   else {

        val isFocused = FloatEquality.isEqual(current, config.focusedElevation);
        if (isFocused) {
            targetInteraction = FocusInteraction();
        }   else {

            val isActive = FloatEquality.isEqual(current, config.activeElevation);
            if (isActive) {
                targetInteraction = PressInteraction();
            }   else {
                targetInteraction = null;
            }
        }
    }
    // A non-null interaction takes precedence: if current equals pressedElevation but interaction
    // is a FocusInteraction, the exit spec is used rather than enter.
    val spec =
        if (interaction != null) {
            if (interaction is PressInteractionPress || interaction is FocusInteraction || interaction is PressInteraction) {
                AnimationSpecs.exit
            }   else {
                null
            }
        } else if (targetInteraction == null) {
            null
        }   else if (targetInteraction is PressInteractionPress) {
            AnimationSpecs.enter
        }   else if (targetInteraction is FocusInteraction) {
            AnimationSpecs.focusEnter
        }   else if (targetInteraction is PressInteraction) {
            AnimationSpecs.enter
        }   else {
            null
        }
    if (spec != null) {
        owner.animateTo(FloatEquality(target), spec);

    }   else {
        owner.snapTo(FloatEquality(target));
    }
}
