/*
 * One collector class carries several flow behaviours, and the integer id fixed at construction
 * picks which one runs. emit switches on id and casts primary and secondary to whatever that
 * branch needs, so a wrong pairing fails only when a value arrives. Most branches either forward
 * to a downstream collector, write into a mutable holder shared with the caller, or end the
 * upstream flow by throwing AbortFlowException with this collector as owner. Any id without its
 * own branch routes each value to onSubscriptionCount. Branch 6 turns interaction events into
 * ripple and highlight changes, launching animations in the given scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * A flow collector whose behaviour is selected by [id]; [primary] and [secondary]
 * hold the collaborators of the selected behaviour.
 */
class DispatchingCollector(
    @JvmField val id: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : FlowCollector<Any?> {

    /**
     * The collector becomes primary and the state becomes secondary, so the state must be the
     * holder type that the chosen branch casts to.
     */
    constructor(state: Serializable, collector: FlowCollector<*>, id: Int) : this(id, collector, state)

    /**
     * Pins id 4, which puts the predicate in primary and the result holder in secondary, matching
     * branch 4's casts.
     */
    constructor(predicate: Function2<*, *, *>, result: ObjectHolder) : this(4, predicate, result)

    /** Emits [ShareCommand.START] once the subscription count first becomes positive. */
    suspend fun onSubscriptionCount(count: Int) {
        if (count > 0) {
            val started = secondary as BooleanHolder
            // The flag lives in a shared holder, so START is emitted at most once: counts 0, 2, 3
            // emit only on 2.
            if (!started.value) {
                started.value = true
                (primary as FlowCollector<Any?>).emit(ShareCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                // Remembers a failure of the downstream collector before rethrowing it.
                try {
                    (primary as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (secondary as ObjectHolder).value = e
                    throw e
                }
            }
            1 -> {
                // Skips the first value, forwards all later ones.
                val skipped = secondary as IntHolder
                val count = skipped.value
                // Starting from 0, the first value only raises the counter to 1. The counter then
                // stays at 1, and every later value is forwarded.
                if (count >= 1) {
                    (primary as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.value = count + 1
                }
            }
            2 -> {
                // Forwards values while the predicate holds, then aborts the flow.
                var emitted = false
                if ((secondary as suspend (Any?) -> Boolean)(value)) {
                    (primary as FlowCollector<Any?>).emit(value)
                    emitted = true
                }
                if (!emitted) {
                    // Reached on the first value failing the predicate; that value is not
                    // forwarded and collection stops there.
                    throw AbortFlowException(this)
                }
            }
            3 -> {
                // Stores the first value matching the predicate and aborts the flow.
                if ((primary as suspend (Any?) -> Boolean)(value)) {
                    (secondary as ObjectHolder).value = value
                    throw AbortFlowException(this)
                }
            }
            4 -> {
                // Same as branch 3: values before the first match are dropped, the match is
                // stored, and collection ends.
                if ((primary as suspend (Any?) -> Boolean)(value)) {
                    (secondary as ObjectHolder).value = value
                    throw AbortFlowException(this)
                }
            }
            5 -> {
                // Runs the action, then forwards the value.
                val collector = primary as FlowCollector<Any?>
                (secondary as suspend (Any?) -> Unit)(value)
                // The action runs first, so if it throws, the value is never forwarded.
                collector.emit(value)
            }
            6 -> {
                val interaction = value as Interaction
                val ripple = primary as RippleController
                val scope = secondary as CoroutineScope
                when (interaction) {
                    is PressStart -> ripple.onPress(interaction, scope)
                    is PressRelease -> ripple.onPressEnd(interaction.press)
                    is PressCancel -> ripple.onPressEnd(interaction.press)
                    else -> {
                        val layer = ripple.layer
                        val isHover = interaction is HoverEnter
                        // The list is ordered by arrival and its last entry decides the highlight.
                        // After hover enter then focus gained, the focused alpha applies; a later
                        // focus lost falls back to the hover.
                        val interactions = layer.interactions
                        when (interaction) {
                            is HoverEnter -> interactions.add(interaction)
                            is HoverExit -> interactions.remove(interaction.enter)
                            is FocusGained -> interactions.add(interaction)
                            is FocusLost -> interactions.remove(interaction.focus)
                            else -> return
                        }
                        val newest = interactions.lastOrNull()
                        // Animations start only when the newest entry changes; removing an older
                        // entry does nothing.
                        if (layer.current != newest) {
                            if (newest != null) {
                                val alpha = layer.alpha.value
                                val target = if (newest is HoverEnter) alpha.hovered
                                    else if (newest is FocusGained) alpha.focused else 0.0f
                                // This reduces to newest being FocusGained, so focus gets the
                                // fixed linear tween and hover the default.
                                val spec = if (newest !is HoverEnter && newest is FocusGained)
                                    TweenConfig(45, EasingDefaults.linear, 0) else HighlightDefaults.tween
                                scope.launch { layer.fadeIn(target, spec) }
                            } else {
                                val spec = HighlightDefaults.tween
                                scope.launch { layer.fadeOut(spec) }
                            }
                            // Stored after launching so the next event compares against the entry
                            // now shown.
                            layer.current = newest
                        }
                    }
                }
            }
            7 -> {
                val snapshot = value as SettingsSnapshot
                // A non-String value under this key throws a ClassCastException; a missing one
                // gives null text.
                val setting = SettingValue(snapshot.get(SettingsKeys.text) as String?)
                (primary as FlowCollector<Any?>).emit(setting)
            }
            else -> onSubscriptionCount((value as Number).toInt())
        }
    }
}
