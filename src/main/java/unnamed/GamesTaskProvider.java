/*
 * Supplies a task by setting the tracker's state and then attaching the tracker's pending
 * completion source to its owner. The variant decides which state is set.
 */
package unnamed;

import com.google.android.gms.internal.games_v2.zzhd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GamesTaskProvider implements zzhd {
    public final int variant;
    public final TaskTracker tracker;

    public GamesTaskProvider(TaskTracker tracker, int variant) {
        this.variant = variant;
        this.tracker = tracker;
    }

    @Override
    public final Task zza() {
        // Variant 0 sets state 1, and every other variant sets state 0. Both paths then attach the
        // same pending source.
        if (this.variant != 0) {
            TaskTracker tracker = this.tracker;
            tracker.setState(0);
            return TaskTracker.attach(tracker.owner, (TaskCompletionSource) tracker.pendingSource.get());
        }
        TaskTracker tracker = this.tracker;
        tracker.setState(1);
        return TaskTracker.attach(tracker.owner, (TaskCompletionSource) tracker.pendingSource.get());
    }
}
