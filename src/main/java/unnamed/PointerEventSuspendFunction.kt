/*
 * Runs pointer-input suspend bodies on a continuation the class manages itself. invoke builds a
 * fresh instance through create, binds the AwaitPointerEventScope as receiver, and then starts it
 * with invokeSuspend. invokeSuspend keeps its resume point in label, so the first call issues the
 * await and a later resume only checks the delivered result. Body 0 waits for a pointer down on
 * the main pass and returns whatever that wait returns. Body 1 waits for a gesture and then yields
 * Unit.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

// Two pointer-input suspend lambdas sharing one class; taskIndex selects which body runs.
class PointerEventSuspendFunction(arity: Int, continuation: Continuation<*>?, index: Int) :
    RestrictedSuspendLambdaBase(arity, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first run and 1 once the await has been issued; any other value
     * is rejected as an illegal resume.
     */
    @JvmField
    var label: Int = 0

    /**
     * AwaitPointerEventScope bound by create; it is read only on the first run.
     */
    @JvmField
    var receiver: Any? = null

    @JvmField
    val taskIndex: Int = index

    /**
     * Both branches build a new instance with a fresh label of 0, so each invocation keeps its own
     * state; any index other than 0 becomes 1.
     */
    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<*> {
        when (taskIndex) {
            0 -> {
                val function = PointerEventSuspendFunction(2, continuation, 0)
                function.receiver = value
                return function
            }
            else -> {
                val function = PointerEventSuspendFunction(2, continuation, 1)
                function.receiver = value
                return function
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as AwaitPointerEventScope
        val continuation = p2 as Continuation<*>?
        return when (taskIndex) {
            0 -> (create(scope, continuation) as PointerEventSuspendFunction).invokeSuspend(UnitValue.INSTANCE)
            else -> (create(scope, continuation) as PointerEventSuspendFunction).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var outcome: Any? = null
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (taskIndex) {
            0 -> {
                val label = this.label
                var result: Any? = o
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(o)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultUtils.throwOnFailure(o)
                    val scope = receiver as AwaitPointerEventScope
                    this.label = 1
                    // Label is set before the call so that, if awaitDown suspends and returns
                    // COROUTINE_SUSPENDED, the later resume lands in the label 1 branch; the
                    // marker or the value is returned as it is.
                    result = PointerDownWaiter.awaitDown(scope, EventPass.Main, false, this)
                }
                return result
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(o)
                } else {
                    ResultUtils.throwOnFailure(o)
                    val scope = receiver as AwaitPointerEventScope
                    this.label = 1
                    // Only the suspend marker is passed up; otherwise the gesture's result is
                    // dropped and Unit is returned.
                    if (PointerGestureWaiter.awaitGesture(scope, this) === suspended) {
                        return suspended
                    }
                }
                outcome = UnitValue.INSTANCE
                return outcome
            }
        }
    }
}
