/*
 * A job node that forwards the job's completion or cancellation throwable to a wrapped handler at
 * most once. An atomic field updater flips the _invoked$volatile flag from 0 to 1. Only the caller
 * that wins that swap runs the handler, so repeated or concurrent invoke calls cannot run it
 * twice.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobNode;

public final class OnceInvokeHandler extends JobNode {
    private volatile int _invoked$volatile;
    public static final AtomicIntegerFieldUpdater invokedUpdater;
    public final Function1 handler;

    static {
        invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceInvokeHandler.class, "_invoked$volatile");
    }

    public OnceInvokeHandler(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void invoke(Throwable ex) {
        // If the flag is already 1, the call does nothing.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(ex);
        }
    }

    @Override
    public final boolean getOnCancelling() {
        // Returning true reports to the owning job that this node wants notification as
        // cancellation begins.
        return true;
    }
}
