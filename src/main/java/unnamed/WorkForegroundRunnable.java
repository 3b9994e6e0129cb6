/*
 * Prepares foreground execution for a work item. When workSpec.q is set on API levels below 31, it
 * creates a second future, runs an m15 task on the executor and attaches an sq4 listener to that
 * future. Otherwise it completes future with null immediately.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = cu2.f("WorkForegroundRunnable");
    public final Context context;
    public final dd4 future = new dd4();
    public final ks2 foregroundUpdater;
    public final mq5 notificationManager;
    public final yq5 workSpec;
    public final p25 taskExecutor;

    public WorkForegroundRunnable(Context context, yq5 workSpec, ks2 foregroundUpdater, mq5 notificationManager, p25 taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.foregroundUpdater = foregroundUpdater;
        this.notificationManager = notificationManager;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        // This path returns without completing future here, and both the m15 task and the sq4
        // listener are bound to taskExecutor.d.
        if (this.workSpec.q && Build.VERSION.SDK_INT < 31) {
            e1 create = new dd4();
            ((d32) this.taskExecutor.d).execute(new m15(12, this, create));
            create.a(new sq4(2, this, create), (d32) this.taskExecutor.d);
            return;
        }
        this.future.k(null);
    }
}
