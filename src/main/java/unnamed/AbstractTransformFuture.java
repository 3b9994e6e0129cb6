package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class AbstractTransformFuture extends com.google.common.util.concurrent.e implements Runnable {
    public static final int DEFAULT_FLAG = 0;
    public ListenableFuture inputFuture;
    public Object function;

    public AbstractTransformFuture(ListenableFuture abstractFuture, Object function) {
        abstractFuture.getClass();
        this.inputFuture = abstractFuture;
        function.getClass();
        this.function = function;
    }

    /**
     * The input future is cancelled only when this future was cancelled. Both references are then
     * cleared in every case.
     */
    @Override
    public final void d() {
        Future future = this.inputFuture;
        boolean cancelled = super.a instanceof CancelledState;
        if (future != null & cancelled) {
            future.cancel(q());
        }
        this.inputFuture = null;
        this.function = null;
    }

    /**
     * When a function is set, the superclass string is left out. With neither a function nor a
     * superclass string, the result is null even if an input future exists.
     */
    @Override
    public final String k() {
        ListenableFuture future = this.inputFuture;
        Object obj = this.function;
        String superString = super.k();
        String str = "";
        if (future != null) {
            str = "inputFuture=[" + future + "], ";
        }
        if (obj != null) {
            return str + "function=[" + obj + "]";
        }
        if (superString != null) {
            return str.concat(superString);
        }
        return null;
    }

    public abstract Object transform(Object obj, Object obj2) throws IOException, ExecutionException;

    public abstract void setResult(Object obj);

    @Override
    public final void run() {
        ListenableFuture abstractFuture = this.inputFuture;
        Object fn = this.function;
        boolean cancelled = super.a instanceof CancelledState;
        // A cancelled future, or one already run, returns here. inputFuture is cleared next, so a
        // second run exits.
        if (cancelled | abstractFuture == null | fn == null) {
            return;
        }
        this.inputFuture = null;
        if (abstractFuture.isCancelled()) {
            o(abstractFuture);
            return;
        }
        Object input;
        try {
            input = FutureValues.getDone(abstractFuture);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            n(e.getCause());
            return;
        } catch (RuntimeException e) {
            n(e);
            return;
        } catch (Error e) {
            n(e);
            return;
        }
        Object output;
        try {
            output = transform(fn, input);
        } catch (Throwable th) {
            try {
                // Restores the interrupt flag before failing, so callers up the stack still see
                // the interruption.
                if (th instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                n(th);
            } finally {
                this.function = null;
            }
            return;
        }
        // The function is cleared on both the success and failure paths before the result is set.
        this.function = null;
        setResult(output);
    }
}
