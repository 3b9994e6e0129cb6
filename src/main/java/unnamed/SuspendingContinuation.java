/*
 * Continuation frame for SuspendingTask.execute: on resumption it saves the result, flags the
 * label and calls execute again with null and zero arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
   public final SuspendingTask owner;
   public Object result;
   public int label;

   public SuspendingContinuation(SuspendingTask owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption after suspension.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, null, 0, null, this);
   }
}
