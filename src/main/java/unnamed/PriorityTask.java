/*
 * A FutureTask that orders itself for the owning TaskExecutor. Background tasks sort before the
 * others, and within each group a lower sequence number, meaning earlier creation, comes first.
 * Every task draws its sequence from the executor's shared static counter, and a task that fails
 * is logged under its name before the future completes exceptionally.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask extends FutureTask implements Comparable {
    public final TaskExecutor owner;
    public final long sequence;
    public final String name;
    public final boolean background;

    public PriorityTask(TaskExecutor executor, Runnable runnable, boolean background, String name) {
        // In the Runnable form, the future's result is null.
        super(runnable, null);
        this.sequence = TaskExecutor.sequenceCounter.getAndIncrement();
        this.owner = executor;
        this.name = name;
        this.background = background;
        // If the counter has reached Long.MAX_VALUE, this is logged as an error and the task is
        // still created.
        if(this.sequence == 0x7FFFFFFFFFFFFFFFL) {
            MeasurementLogger logger = executor.measurement.logger;
            com.google.android.gms.measurement.internal.o.l(logger);
            logger.errors.b("Tasks index overflow");
        }
    }

    public PriorityTask(TaskExecutor executor, Callable callable, boolean background) {
        super(callable);
        this.sequence = TaskExecutor.sequenceCounter.getAndIncrement();
        this.owner = executor;
        // Callable tasks use this fixed name as the log message when they fail.
        this.name = "Task exception on worker thread";
        this.background = background;
        if(this.sequence == 0x7FFFFFFFFFFFFFFFL) {
            MeasurementLogger logger = executor.measurement.logger;
            com.google.android.gms.measurement.internal.o.l(logger);
            logger.errors.b("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object other) {
        boolean isBackground = this.background;
        if(isBackground != ((PriorityTask)other).background) {
            // Example: when this task is background and the other is not, the result is -1, so
            // this one sorts first whatever the sequences are.
            return isBackground ? -1 : 1;
        }

        long ownSequence = this.sequence;
        long otherSequence = ((PriorityTask)other).sequence;
        if(ownSequence < otherSequence) {
            return -1;
        }

        if(ownSequence > otherSequence) {
            return 1;
        }

        // Two tasks with the same sequence are logged as a warning and treated as equal.
        MeasurementLogger logger = this.owner.measurement.logger;
        com.google.android.gms.measurement.internal.o.l(logger);
        logger.warnings.c(ownSequence, "Two tasks share the same index. index");
        return 0;
    }

    @Override  // java.util.concurrent.FutureTask
    public final void setException(Throwable error) {
        MeasurementLogger logger = this.owner.measurement.logger;
        com.google.android.gms.measurement.internal.o.l(logger);
        // Logs the error under this task's name first, then lets FutureTask store it so that get()
        // throws ExecutionException.
        logger.errors.c(error, this.name);
        super.setException(error);
    }
}
