/*
 * A delayed task for a kotlinx.coroutines event loop. When run is called, it resumes the stored
 * continuation with Unit undispatched on loop, so the resumed code runs on the calling thread
 * instead of being queued.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.EventLoopImplBase;

public final class TaskRunnable extends EventLoopImplBase.DelayedTask {
   public final EventLoopImplBase loop;
   public final CancellableContinuation continuation;

   public TaskRunnable(EventLoopImplBase loop, long time, CancellableContinuation continuation) {
      super(time);
      this.loop = loop;
      this.continuation = continuation;
   }

   @Override
   public final void run() {
      this.continuation.resumeUndispatched(this.loop, kotlin.Unit.INSTANCE);
   }

   @Override
   public final String toString() {
      // Appends the continuation to the base task's text so logs show which continuation is
      // waiting.
      return super.toString() + this.continuation;
   }
}
