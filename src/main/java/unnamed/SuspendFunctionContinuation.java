package unnamed;

public final class SuspendFunctionContinuation extends ContinuationBase {
  public final SuspendFunctionWrapper function;
  public int jobState;
  public Object jobResult;
  public SuspendFunctionWrapper pendingFunction;

  public SuspendFunctionContinuation(SuspendFunctionWrapper function, ContinuationBase completion) {
    super(completion);
    this.function = function;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    jobResult = result;
    jobState |= Integer.MIN_VALUE;
    Object finalResult = function.invoke(null, this);
    return finalResult == CoroutineIntrinsics.COROUTINE_SUSPENDED ?
        finalResult : new ResultBox(finalResult);
  }
}
