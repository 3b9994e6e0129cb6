package unnamed;

import kotlinx.coroutines.Waiter;

public final class WaiterDelegate implements Waiter {

   public final ContinuationHandle delegate;

   public WaiterDelegate(ContinuationHandle delegate) {
      this.delegate = delegate;
   }

   /**
    * Forwards segment and index unchanged; this class holds no other state.
    */
   @Override
   public final void a(CoroutineSegment segment, int index) {
      this.delegate.a(segment, index);
   }

}
