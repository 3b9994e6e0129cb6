/*
 * Adapts one Runnable to three callback interfaces. As a Tasks Continuation, then ignores the
 * finished task, runs the runnable on the calling thread, and returns an already-completed Task
 * with a null result. The other two callbacks hand the runnable and their own arguments to static
 * helpers.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.privonor.android.payments.ui.utils.TrustedWebActivitySplashImageTransferTask;
import com.privonor.android.payments.ui.utils.TrustedWebActivitySplashScreenStrategy;

public final class RunnableContinuation implements Continuation, TrustedWebActivitySplashImageTransferTask.Callback,
        com.applovin.impl.x4.b {
   public final Runnable runnable;

   public RunnableContinuation(Runnable runnable) {
      this.runnable = runnable;
   }

   @Override
   public void a(boolean flag, Object first, Object second) {
      com.applovin.impl.x4.c(this.runnable, flag, first, second);
   }

   @Override
   public void onFinished(boolean success) {
      TrustedWebActivitySplashScreenStrategy.b(this.runnable, success);
   }

   @Override
   public Object then(Task task) {
      // If run throws, the exception leaves then, and the continuation's task fails instead of
      // completing.
      this.runnable.run();
      return Tasks.forResult(null);
   }
}
