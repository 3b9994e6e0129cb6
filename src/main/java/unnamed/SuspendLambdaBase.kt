package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionBase

public abstract class SuspendLambdaBase(
    override val arity: Int,
    completion: Continuation<Any?>?,
) : BaseContinuation(completion), FunctionBase<Any?>, SuspendFunction {

    /**
     * With no completion, render as a lambda; otherwise use the continuation's own description.
     */
    override fun toString(): String {
        if (completion == null) {
            return LambdaRenderer.render(this)
        }
        return super.toString()
    }
}
