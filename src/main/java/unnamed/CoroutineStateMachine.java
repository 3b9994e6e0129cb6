/*
 * Continuation frame for a suspending call into SuspendHelpers.await: invokeSuspend stores the
 * resumed result, sets the top bit of label, and re-enters await with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineStateMachine extends ContinuationBase {
    public Object result;
    public int label;
    public Coroutine coroutine;

    public CoroutineStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.await(null, this);
    }
}
