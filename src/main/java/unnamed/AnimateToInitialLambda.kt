/*
 * Animates the owner's animatable back to 1.0 with a 225-duration tween using standard easing.
 */
package unnamed

public suspend fun animateToInitial(owner: PressableOwner) {
    val animatable: ResumeOwner = owner.animatable
    val spec = Preconditions2.tween(225, Easing.standard, 2)
    animatable.animateTo(1.0f, spec)
}
