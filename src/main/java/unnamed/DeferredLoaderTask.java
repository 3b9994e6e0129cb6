/*
 * Runnable that applies one of three deferred actions to a target object, chosen by an action code
 * fixed at construction.
 */
package unnamed;

import com.google.android.exoplayer2.source.SequenceableLoader;

public final class DeferredLoaderTask implements Runnable {
   public final int action;
   public final com.google.android.exoplayer2.source.j target;

   public DeferredLoaderTask(com.google.android.exoplayer2.source.j target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void run() {
      // Action 0 calls x() on the target. Action 1 asks the target's callback to continue loading
      // unless K is set. Any other value sets E to true.
      int action = this.action;
      if (action != 0) {
         if (action != 1) {
            this.target.E = true;
         } else {
            com.google.android.exoplayer2.source.j period = this.target;
            if (period.K) {
               return;
            }

            SequenceableLoader.Callback callback = period.p;
            // Throws NullPointerException when the target has no callback, before
            // onContinueLoadingRequested is reached.
            callback.getClass();
            callback.onContinueLoadingRequested(period);
         }
      } else {
         this.target.x();
      }
   }
}
