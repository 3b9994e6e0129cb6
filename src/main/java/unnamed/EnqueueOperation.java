/*
 * Enqueues one work request through WorkManagerImpl and returns the resulting operation, whether
 * or not the work was already enqueued.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public abstract class EnqueueOperation {
    public final WorkOperation enqueue(WorkRequestSpec request) {
        List<WorkRequestSpec> singletonList = Collections.singletonList(request);
        // Casting this limits the method to WorkManagerImpl instances; any other subclass throws
        // ClassCastException.
        WorkManagerImpl workManagerImpl = (WorkManagerImpl) this;
        if (singletonList.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        EnqueueRunnable enqueueRunnable = new EnqueueRunnable(workManagerImpl, singletonList);
        // New work is handed to the task executor inside a StatusRunnable, and that runnable's
        // operation is copied back. Work that is already enqueued only logs its ids, joined by
        // commas.
        if (!enqueueRunnable.enqueued) {
            StatusRunnable statusRunnable = new StatusRunnable(enqueueRunnable);
            workManagerImpl.taskExecutor.execute(statusRunnable);
            enqueueRunnable.operation = statusRunnable.operation;
        } else {
            Logger2 logger2 = Logger2.get();
            String str = EnqueueRunnable.TAG;
            String format = String.format("Already enqueued work ids (%s)", TextUtils.join(", ", enqueueRunnable.ids));
            logger2.warning(str, format);
        }
        return enqueueRunnable.operation;
    }
}
