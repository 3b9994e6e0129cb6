/*
 * Suspends while the owner's animatable is animated to 1 with a tween spec built from 75, the
 * default curve and 2.
 */
package unnamed

suspend fun PressableOwner.pulse() {
    val spec = Preconditions2.tweenSpec(75, EasingCurves.defaultCurve, 2)
    AnimatedFloat.animateTo(this.animatable, 1F, spec)
}
