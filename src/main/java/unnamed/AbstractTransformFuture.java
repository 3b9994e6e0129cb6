/*
 * When run() is called after the input future has completed, reads the input's value, passes it
 * with the stored function to the subclass's transform, and publishes the output through
 * setResult. Input failures and cancellation are carried over to this future instead. run and
 * afterDone clear the shared inputFuture and function fields, so a finished future holds neither
 * reference.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class AbstractTransformFuture extends AbstractFuture implements Runnable {
    public static final int DEFAULT_FLAG = 0;
    public ListenableFuture inputFuture;
    public Object function;

    public AbstractTransformFuture(ListenableFuture abstractFuture, Object function) {
        // getClass() here serves as a null check, so a null input or function fails at
        // construction.
        abstractFuture.getClass();
        this.inputFuture = abstractFuture;
        function.getClass();
        this.function = function;
    }

    @Override
    public final void afterDone() {
        Future future = this.inputFuture;
        boolean cancelled = isCancelled();
        // Cancellation spreads upstream with the same interrupt choice; normal completion or
        // failure leaves the input alone.
        if (future != null & cancelled) {
            future.cancel(wasInterrupted());
        }
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final String pendingToString() {
        ListenableFuture future = this.inputFuture;
        Object fn = this.function;
        String superString = super.pendingToString();
        String prefix = "";
        if (future != null) {
            prefix = "inputFuture=[" + future + "], ";
        }
        if (fn != null) {
            return prefix + "function=[" + fn + "]";
        }
        if (superString != null) {
            return prefix.concat(superString);
        }
        return null;
    }

    public abstract Object transform(Object fn, Object input) throws Exception;

    public abstract void setResult(Object result);

    @Override
    public final void run() {
        ListenableFuture abstractFuture = this.inputFuture;
        Object fn = this.function;
        boolean cancelled = isCancelled();
        // A second call finds inputFuture null and returns, so transform runs at most once.
        if (cancelled | abstractFuture == null | fn == null) {
            return;
        }
        this.inputFuture = null;
        if (abstractFuture.isCancelled()) {
            setFuture(abstractFuture);
            return;
        }
        Object input;
        try {
            // getDone expects a completed input; an IllegalStateException from an unfinished one
            // is caught as RuntimeException, and an ExecutionException passes on its cause.
            input = Futures.getDone(abstractFuture);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            setException(e.getCause());
            return;
        } catch (RuntimeException e) {
            setException(e);
            return;
        } catch (Error e) {
            setException(e);
            return;
        }
        Object output;
        try {
            output = transform(fn, input);
        } catch (Throwable error) {
            try {
                // Sets the interrupt flag again, since it is cleared when InterruptedException is
                // thrown, so code further up the stack still sees the interrupt.
                if (error instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                setException(error);
            } finally {
                // In finally so the function is dropped even if setException throws.
                this.function = null;
            }
            return;
        }
        this.function = null;
        setResult(output);
    }
}
