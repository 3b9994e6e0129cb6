/*
 * Adapts a Callable so it runs both as a fork/join task and as a RunnableFuture. run() calls
 * invoke(), which executes exec(). exec stores the callable's return value as the task's raw
 * result.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ForkJoinTask;
import java.util.concurrent.RunnableFuture;

public final class CallableFutureTask extends ForkJoinTask implements RunnableFuture {
    public final Callable callable;
    public Object result;

    public CallableFutureTask(Callable callable) {
        // getClass() throws a NullPointerException here when callable is null, so a task is never
        // built around a null callable.
        callable.getClass();
        this.callable = callable;
    }

    @Override
    public final boolean exec() {
        try {
            this.result = this.callable.call();
            return true;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object getRawResult() {
        return this.result;
    }

    @Override
    public final void setRawResult(Object value) {
    }

    @Override
    public final void run() {
        invoke();
    }

    @Override
    public final String toString() {
        return super.toString() + "[Wrapped task = " + this.callable + "]";
    }
}
