/*
 * Decides, as a two-argument suspend lambda, whether an OperationResult is active and no later
 * than a fixed target. create builds a fresh instance that keeps target and stores the element,
 * and invoke runs create and then invokeSuspend. invokeSuspend never suspends: it rethrows a
 * failed $result and otherwise returns the Boolean directly.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ActiveCheckSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OperationResult target;
    public Object element;

    public ActiveCheckSuspendLambda(OperationResult target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object element, Continuation continuation) {
        ActiveCheckSuspendLambda lambda = new ActiveCheckSuspendLambda(this.target, continuation);
        lambda.element = element;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActiveCheckSuspendLambda) create((OperationResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        OperationResult element = (OperationResult) this.element;
        // Example: with target.sequence 5, an active element of sequence 3 or 5 gives true, one of
        // sequence 6 gives false, and any element that is not an ActiveOperationResult gives
        // false.
        return element instanceof ActiveOperationResult && element.sequence <= this.target.sequence;
    }
}
