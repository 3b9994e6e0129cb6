/*
 * Runs one animation for an animated value as a suspending call and reports how it ended. It
 * converts the initial velocity into the value's vector form, sets the target and marks the value
 * running. It then animates a separate run state through AnimationRunner, using a frame callback
 * that can set a flag. The outcome pairs that run state with an end reason.
 */
package unnamed

import java.util.concurrent.CancellationException

class TimedCollectAction(
    val animatedValue: AnimatedValue,
    val initialVelocity: Any?,
    val animation: AnimationModel,
    val startTime: Long,
) : suspend () -> AnimationOutcome {

    override suspend fun invoke(): AnimationOutcome {
        try {
            val state = animatedValue.state
            state.velocity = animatedValue.converter.vectorConverter().invoke(initialVelocity) as VelocityVector

            animatedValue.target.value = animation.targetValue
            animatedValue.running.value = true
            val current = animatedValue.state
            // Runs on a copy of the current state whose finish time is still unset.
            val runState = AnimationRunState(
                current.converter,
                current.valueState.value,
                VectorUtils.copy(current.velocity),
                current.lastFrameTime,
                Long.MIN_VALUE,
                current.isRunning
            )
            // The frame callback can set this flag. A set flag gives end reason 1 and an unset one
            // gives 2.
            val clamped = FlagRef(0)
            AnimationRunner.animate(runState, animation, startTime, AnimationFrameCallback(animatedValue, runState, clamped, 3))

            val endReason = if (!clamped.value) 2 else 1
            AnimatedValue.endAnimation(animatedValue)
            return AnimationOutcome(runState, endReason)
        } catch (e: CancellationException) {
            // Cancellation ends the animation on the value just as normal completion does, and the
            // exception is then rethrown.
            AnimatedValue.endAnimation(animatedValue)
            throw e
        }
    }
}
