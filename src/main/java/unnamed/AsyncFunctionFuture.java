/*
 * Applies an AsyncFunction to an input value and takes the future it returns as this future's
 * result by passing it to setFuture.
 */
package unnamed;

import com.google.common.base.Strings;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncFunctionFuture extends AbstractTransformFuture {
    @Override
    public final void setResult(Object result) {
        // The value here is the future that transform returned, so the cast holds for results
        // produced by transform.
        setFuture((ListenableFuture) result);
    }

    @Override
    public final Object transform(Object fn, Object input) throws Exception {
        AsyncFunction function = (AsyncFunction) fn;
        ListenableFuture future = function.apply(input);
        // A null return has no future to adopt, so it is rejected with a NullPointerException
        // whose message names the function.
        if (future == null) {
            throw new NullPointerException(Strings.lenientFormat("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", function));
        }
        return future;
    }

    public AsyncFunctionFuture(ListenableFuture inputFuture, Object function) {
        super(inputFuture, function);
    }
}
