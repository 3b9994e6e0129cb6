/*
 * Continuation for a suspended owner.execute call: on resumption it records the result, sets the
 * sign bit of label and re-enters execute with itself, passing the suspension marker through and
 * wrapping any other outcome in ResultBox.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
   public RequestContext savedContext;
   public int label;
   public final RequestContext owner;
   public Object result;

   public SuspendContinuation3(RequestContext owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.execute(this);
      return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : new ResultBox(outcome);
   }
}
