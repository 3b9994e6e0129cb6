/*
 * Runs one suspendable call, OwnerScope.executeMain(owner, input, 0), as a function of a
 * CoroutineScope and a Continuation, and returns its result. The label field lets the same object
 * resume after suspending.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SuspendScopeBlock(
    val input: ImageRequest,
    val owner: OwnerScope,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Holds 0 before the call starts and 1 while it awaits executeMain's result.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSingletons: CoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        var result = result
        val label = this.label
        val owner = this.owner
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The object is resumed with executeMain's outcome, and a failure is rethrown here.
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            this.label = 1
            result = OwnerScope.executeMain(owner, this.input, 0, this)
            // The label is already 1, so the later resume takes the branch above.
            if (result === coroutineSingletons) {
                return coroutineSingletons
            }
        }
        if (result is ErrorResult) {
            owner.javaClass
        }
        return result
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        val owner = this.owner
        return SuspendScopeBlock(this.input, owner, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance at label 0 and starts it with Unit.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendScopeBlock).invokeSuspend(Unit)
    }
}
