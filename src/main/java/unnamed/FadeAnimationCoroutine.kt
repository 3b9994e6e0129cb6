/*
 * Animates one of the host's three animatables when invoked as a suspend function, with variant
 * choosing the animatable, target, duration and easing.
 */
package unnamed

import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

// Runs one of four fade animations on the host's animatables, selected by variant.
class FadeAnimationCoroutine(val host: AnimationHost, val variant: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Variants 0 to 2 fade in to 1, and any other value fades primary back to 0 over 150 ms.
        when (variant) {
            0 -> host.primary.animateTo(1f, tween(75, easing = Easings.defaultCurve))
            1 -> host.secondary.animateTo(1f, tween(225, easing = SecondaryEasing.curve))
            2 -> host.tertiary.animateTo(1f, tween(225, easing = Easings.defaultCurve))
            else -> host.primary.animateTo(0f, tween(150, easing = Easings.defaultCurve))
        }
    }
}
