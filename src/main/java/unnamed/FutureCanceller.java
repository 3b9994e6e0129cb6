/*
 * Holds one scheduled future and cancels it either through cancel or when a Task completes.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ironsource.Hf;
import com.ironsource.Q5;

import java.util.concurrent.ScheduledFuture;

public final class FutureCanceller implements Hf.a_2, OnCompleteListener {
    public final ScheduledFuture future;

    public FutureCanceller(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override // com.ironsource.Hf.a_2
    public void cancel() {
        Q5.b(this.future);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Passing false lets a run that is already in progress finish without interruption. Any
        // completion of the task triggers this, whether success or failure.
        this.future.cancel(false);
    }
}
