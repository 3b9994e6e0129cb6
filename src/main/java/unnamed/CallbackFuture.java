/*
 * Exposes a callback-driven call as a Guava ListenableFuture. The constructor registers a
 * FutureCallbackLambda, built from this future with case 29, on the call. Every future operation
 * is then forwarded to one internal FutureValue.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CallbackFuture implements ListenableFuture {

    public final FutureValue delegate;

    public CallbackFuture(final EmptyOptions call) {
        this.delegate = new FutureValue();
        call.addCallback(new FutureCallbackLambda(this, 29));
    }

    @Override
    public final void addListener(final Runnable runnable, final Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(final boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // Reads the delegate's stored value directly. The result is true only while that value is
        // a CancelState, so it does not call a method on the delegate.
        return this.delegate.value instanceof CancelState;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final Object get(final long timeout, final TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
