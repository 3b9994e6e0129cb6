/*
 * Base for suspend lambdas: a `ContinuationImpl` that also exposes its arity. When it has no
 * completion, `toString` renders it as a lambda. The suppressions allow this file to reach the
 * internal coroutine and function classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class SuspendFunctionBase
public constructor(override val arity: Int, completion: Continuation<Any?>?) :
    ContinuationImpl(completion),
    FunctionBase<Any?>,
    SuspendFunction {
    override fun toString(): String = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
