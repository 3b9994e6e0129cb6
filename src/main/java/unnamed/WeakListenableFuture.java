/*
 * ListenableFuture that forwards to an inner delegate future while holding its completer only
 * through a weak reference, so this future alone does not keep the completer reachable.
 * Cancellation goes to the delegate first. Only when that succeeds and the completer is still
 * alive are the completer's tag and future cleared and its cancellation future set. Listeners,
 * results and the done state come straight from the delegate.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakListenableFuture implements ListenableFuture {
    public final DelegateFuture delegate;
    public final WeakReference ownerRef;

    public WeakListenableFuture(Completer value) {
        // The delegate is given this wrapper when it is created.
        this.delegate = new DelegateFuture(this);
        this.ownerRef = new WeakReference(value);
    }

    @Override // com.google.common.util.concurrent.ListenableFuture
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        Completer completer = (Completer) this.ownerRef.get();
        // The delegate is cancelled first. If that returns false, for example because the delegate
        // is already done, the completer is left untouched.
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        if (cancelled) {
            if (completer != null) {
                completer.tag = null;
                completer.future = null;
                completer.cancellationFuture.set(null);
            }
        }
        return cancelled;
    }

    @Override // java.util.concurrent.Future
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        // The cancelled state is read from the type of the delegate's stored value, a Cancellation
        // marker, rather than from a delegate method.
        return this.delegate.value instanceof Cancellation;
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.delegate.toString();
    }
}
