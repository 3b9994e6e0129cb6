/*
 * Links a coroutine Job to an m80 owner. The constructor registers this handler on the job through
 * job.i and keeps the returned handle. When invoked with the job's cause, it clears the owner's
 * m80.b slot for this handler and disposes the handle. If the cause is non-null, it also reports
 * it to the owner through m80.a.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class JobCancellationHandler implements Function1 {
    public final m80 owner;
    public final Job job;
    public DisposableHandle handle;

    public JobCancellationHandler(m80 owner, Job job) {
        this.owner = owner;
        this.job = job;
        DisposableHandle handle = job.i(true, true, this);
        // The handle is kept only if the job is still active. Otherwise the field stays null and
        // dispose does nothing.
        if (job.isActive()) {
            this.handle = handle;
        }
    }

    @Override
    public final Object invoke(Object value) {
        Throwable cause = (Throwable) value;
        m80 owner = this.owner;
        AtomicReferenceFieldUpdater updater;
        // Removes this handler from the owner unless another handler has already replaced it.
        do {
            updater = m80.b;
            if (updater.compareAndSet(owner, this, null)) {
                break;
            }
        } while (updater.get(owner) == this);

        this.dispose();
        // A null cause skips m80.a, so only the slot clearing and the disposal happen.
        if (cause != null) m80.a(owner, this.job, cause);
        return Unit.a;
    }

    public final void dispose() {
        DisposableHandle handle = this.handle;
        if (handle != null) {
            // The field is cleared before a() is called, so a second dispose call on the same
            // thread does nothing.
            this.handle = null;
            handle.a();
        }
    }
}
