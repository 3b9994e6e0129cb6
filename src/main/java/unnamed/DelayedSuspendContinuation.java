/*
 * A Kotlin continuation frame: when resumed, it stores the resumed value in result and re-enters
 * withTimeoutOrNull with itself as the continuation. The block, owner and state fields keep their
 * values between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.TimeoutKt;

public final class DelayedSuspendContinuation extends ContinuationImpl {
    public Function2 block;
    public Ref.ObjectRef owner;
    public Object result;
    public int state;

    public DelayedSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of state marks this continuation as resumed before it re-enters
        // withTimeoutOrNull.
        this.state |= Integer.MIN_VALUE;
        return TimeoutKt.withTimeoutOrNull(0L, null, this);
    }
}
