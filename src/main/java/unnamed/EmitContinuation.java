/*
 * Continuation frame for a suspended emit call on DispatchingCollector that keeps the resumed
 * result and spill slots.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationBase {
   public DispatchingCollector collector;
   public final DispatchingCollector flow;
   public Object result;
   public int labelState;
   public Object savedState;

   public EmitContinuation(DispatchingCollector flow, Continuation continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The result is stored and the sign bit of labelState is set before emit is re-entered with
      // this frame and a null value.
      this.labelState |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
