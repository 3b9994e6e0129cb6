package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionBase

public abstract class SuspendFunctionBase
public constructor(private val arity: Int, completion: Continuation<Any?>?) :
    ContinuationImplBase(completion),
    FunctionBase<Any?>,
    SuspendFunction {
    // Arity is fixed at construction.
    override fun getArity(): Int = arity

    // Unbound lambdas, with null completion, render as lambda text instead of the default string.
    override fun toString(): String = if (completion == null) LambdaRenderer.render(this) else super.toString()
}
