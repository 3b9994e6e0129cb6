package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ActiveCheckSuspendLambda extends SuspendLambdaBase implements Function2 {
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
        // Each call builds a fresh instance bound to the new element, so no state carries over
        // between calls.
        return ((ActiveCheckSuspendLambda) create((OperationResult) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure($result);
        OperationResult element = (OperationResult) this.element;
        // True only for an ActiveOperationResult whose sequence is not later than the target's; an
        // equal sequence counts as a match.
        return element instanceof ActiveOperationResult && element.sequence <= this.target.sequence;
    }
}
