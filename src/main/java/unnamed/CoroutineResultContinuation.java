/*
 * Continuation for SuspendRunner.run: invokeSuspend stores the resumed result, sets the sign bit
 * of label, then calls run again with this continuation. The suspended marker is returned
 * unchanged; any other value is wrapped in a ResultBox.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendRunner runner;

    public CoroutineResultContinuation(SuspendRunner runner, ContinuationImpl completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.runner.run(null, this);
        return value == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? value : new ResultBox(value);
    }
}
