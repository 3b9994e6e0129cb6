/*
 * Holds a call to Flow.collect across suspensions by keeping the collector, the last result and a
 * state label. On resume it calls collect again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class CollectContinuation extends ContinuationImpl {
  public final Flow flow;
  public CollectState collector;
  public Object result;
  public int label;

  public CollectContinuation(Flow flow, Continuation continuation) {
    super(continuation);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks the label so collect can tell a resumption from a fresh call.
    label |= Integer.MIN_VALUE;
    return flow.collect(null, this);
  }
}
