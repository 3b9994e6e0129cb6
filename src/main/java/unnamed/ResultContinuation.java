/*
 * Continuation for a suspended SuspendingTask.execute call. On resumption, invokeSuspend stores
 * the result, sets the sign bit of resultState and calls execute again with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
  public Object result;
  public final SuspendingTask target;
  public SuspendingTask cachedTarget;
  public int resultState;

  public ResultContinuation(SuspendingTask thiz, Continuation<Object> completion) {
    super(completion);
    this.target = thiz;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resultState |= Integer.MIN_VALUE;
    return target.execute(this);
  }
}
