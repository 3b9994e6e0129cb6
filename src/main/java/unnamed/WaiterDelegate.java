/*
 * Adapter that forwards cancellation-handler registration, with the same segment and index, to the
 * wrapped CancellableContinuationImpl.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

public final class WaiterDelegate implements Waiter {

   public final CancellableContinuationImpl delegate;

   public WaiterDelegate(CancellableContinuationImpl delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void invokeOnCancellation(Segment segment, int index) {
      this.delegate.invokeOnCancellation(segment, index);
   }

}
