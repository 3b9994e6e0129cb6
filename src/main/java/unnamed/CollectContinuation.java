package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationBase {
  public final Flow2 flow;
  public CollectState collector;
  public Object result;
  public int label;

  public CollectContinuation(Flow2 flow, Continuation continuation) {
    super(continuation);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return flow.collect(null, this);
  }
}
