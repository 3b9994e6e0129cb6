/*
 * Continuation state for the suspending PointerGestures.awaitGesture call: it keeps the scope and
 * label across suspensions and, when resumed, records the result and re-enters awaitGesture with
 * itself.
 */
package unnamed;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PointerEventContinuation extends ContinuationImpl {
   public AwaitPointerEventScope scope;
   public int label;
   public Object result;

   public PointerEventContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption after suspension.
      this.label |= Integer.MIN_VALUE;
      return PointerGestures.awaitGesture(null, this);
   }
}
