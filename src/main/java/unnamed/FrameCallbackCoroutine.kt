/*
 * Runs one of five callback-driven coroutine bodies, chosen by kind, as a two-argument suspend
 * function that takes a CoroutineScope. invoke makes a fresh instance with the same kind and
 * callback, through create or the constructor, and starts it with invokeSuspend(Unit).
 * invokeSuspend is a state machine keyed on label. In state 0 it checks the incoming result, moves
 * label to 1, and then either waits (kind 0) or calls the callback with this instance as its
 * continuation. If that suspends, a later resume re-enters in state 1 and returns the resumed
 * value.
 */
package unnamed

import ads_mobile_sdk.hh3
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * kind picks the body that invokeSuspend runs, and create and invoke copy it, together with
 * callback, into each new instance.
 */
class FrameCallbackCoroutine(
    @JvmField val kind: Int,
    @JvmField val callback: Function1<Any?, Any?>,
    continuation: Continuation<Any?>?
) : hm4(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * This is the resume point: 0 before the first step and 1 once the wait or callback has
     * started, so a resume goes straight to finishing.
     */
    @JvmField
    var label = 0

    /**
     * Builds a fresh instance bound to completion with the same callback, and value is ignored.
     * Any kind outside 0 to 4 becomes 4, which runs the same default body in invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> FrameCallbackCoroutine(0, callback, completion as Continuation<Any?>)
            1 -> FrameCallbackCoroutine(1, callback, completion as Continuation<Any?>)
            2 -> FrameCallbackCoroutine(2, callback, completion as Continuation<Any?>)
            3 -> FrameCallbackCoroutine(3, callback, completion as Continuation<Any?>)
            4 -> FrameCallbackCoroutine(4, callback, completion as Continuation<Any?>)
            else -> FrameCallbackCoroutine(4, callback, completion as Continuation<Any?>)
        }
    }

    /**
     * Runs a new instance rather than this one, so each call gets its own label. create ignores
     * p1, so building kinds 1 to 3 directly has the same effect.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return when (kind) {
            0 -> (create(p1, p2) as FrameCallbackCoroutine).invokeSuspend(
                Unit
            )
            1 -> FrameCallbackCoroutine(1, callback, p2).invokeSuspend(Unit)
            2 -> FrameCallbackCoroutine(2, callback, p2).invokeSuspend(Unit)
            3 -> FrameCallbackCoroutine(3, callback, p2).invokeSuspend(Unit)
            4 -> (create(p1, p2) as FrameCallbackCoroutine).invokeSuspend(Unit)
            else -> (create(p1, p2) as FrameCallbackCoroutine).invokeSuspend(
                Unit
            )
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            // Waits about one frame (16 ms), then hands the current nanoTime to the callback.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // Label is set before the wait so that a resume lands in branch 1. If the
                        // wait returns without suspending, control falls through to the callback
                        // at once.
                        label = 1
                        if (w21.a(16L, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Whatever the callback returns becomes the result of this body.
                callback.invoke(System.nanoTime())
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        label = 1
                        // The callback gets this instance as its continuation, so if it suspends,
                        // resuming this object re-enters with label 1.
                        val invokeResult = callback.invoke(this)
                        return if (invokeResult == suspended) suspended else invokeResult
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // After a suspension, the value the callback resumed with is returned as
                        // the coroutine's result.
                        result
                    }
                    else -> {
                        // A label other than 0 or 1 is reported as an illegal state, and this
                        // branch yields null.
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // Only kind 2 makes this call. It runs before label changes, so it happens
                        // once per start and never on resume.
                        hh3.a(hh3.b(), null)
                        label = 1
                        val invokeResult = callback.invoke(this)
                        return if (invokeResult == suspended) suspended else invokeResult
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        label = 1
                        val invokeResult = callback.invoke(this)
                        return if (invokeResult == suspended) suspended else invokeResult
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            else -> {
                // Kind 4 and any other kind reach this body, which behaves like kinds 1 and 3.
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        label = 1
                        val invokeResult = callback.invoke(this)
                        return if (invokeResult == suspended) suspended else invokeResult
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }
}
