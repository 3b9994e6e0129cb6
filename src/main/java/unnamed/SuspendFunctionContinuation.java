/*
 * Resumes a suspending call into SuspendFunctionWrapper. It records the result, flags the sign bit
 * of jobState, calls function.invoke(null, this) again, and wraps any completed value in a
 * ResultBox.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendFunctionContinuation extends ContinuationImpl {
  public final SuspendFunctionWrapper function;
  public int jobState;
  public Object jobResult;
  public SuspendFunctionWrapper pendingFunction;

  public SuspendFunctionContinuation(SuspendFunctionWrapper function, ContinuationImpl completion) {
    super(completion);
    this.function = function;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    jobResult = result;
    jobState |= Integer.MIN_VALUE;
    Object finalResult = function.invoke(null, this);
    // The suspension marker is returned unchanged so the caller knows the call is still pending,
    // while any other value is boxed.
    return finalResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ?
        finalResult : new ResultBox(finalResult);
  }
}
