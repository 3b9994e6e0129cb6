/*
 * Keeps a measurement task and two long time values. When run, it takes the task's scheduler,
 * passes it to `p.k`, and then posts an `IndexedRunnable` with index 25 that wraps this object.
 */
package unnamed;

public final class AppMeasurementRunnable implements Runnable {
    public final MeasurementTask task;
    public final long firstTime;
    public final long secondTime;

    public AppMeasurementRunnable(final MeasurementTask task, final long firstTime, final long secondTime) {
        this.task = task;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
    }

    @Override
    public final void run() {
        // The cast throws `ClassCastException` if the task's service is not a
        // `MeasurementService`.
        final WorkerScheduler scheduler = ((MeasurementService) this.task.service).component.scheduler;
        com.google.android.gms.measurement.internal.p.k(scheduler);
        scheduler.post(new IndexedRunnable(this, 25));
    }
}
