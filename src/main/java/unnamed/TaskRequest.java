/*
 * Holds a zzav request together with a TaskCompletionSource, both fixed at construction. The class
 * itself never completes the task.
 */
package unnamed;

import com.google.android.gms.internal.games_v2.zzav;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRequest {
    public final zzav request;
    public final TaskCompletionSource taskSource;

    public TaskRequest(zzav request, TaskCompletionSource taskSource) {
        this.request = request;
        this.taskSource = taskSource;
    }
}
