/*
 * Continuation for a suspended collect on owner; on resumption it stores the incoming result, sets
 * the sign bit of label, and re-enters owner.collect with a null collector and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation2 extends ContinuationImpl {
   public Flow savedFlow;
   public int label;
   public final Flow owner;
   public FlowCollector collector;
   public Object result;

   public FlowCollectContinuation2(Flow owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect((FlowCollector)null, this);
   }
}
