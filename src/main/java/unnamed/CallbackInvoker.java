/*
 * One Function1 whose behaviour is picked by an integer mode fixed at construction, working with
 * two stored callbacks. Mode 0 wraps an incoming invalidation in a new snapshot tagged with a
 * sequential id. Modes 1 to 4 run both callbacks on the argument, first then second. Any other
 * mode unpacks a result box, resolves a status source and sends the outcome either to the success
 * callback or, wrapped as a Usercentrics error, to the failure callback.
 */
package unnamed;

import com.usercentrics.sdk.UsercentricsReadyStatus;
import com.usercentrics.sdk.errors.UsercentricsError;
import com.usercentrics.sdk.errors.UsercentricsException;

import kotlin.jvm.functions.Function1;

public final class CallbackInvoker extends LambdaBase implements Function1 {
    public final int mode;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public CallbackInvoker(Function1 onSuccessCallback, Function1 onFailureCallback, int mode) {
        super(1);
        this.mode = mode;
        this.onSuccess = onSuccessCallback;
        this.onFailure = onFailureCallback;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                ViewInvalidation invalid = (ViewInvalidation) value;
                ParamChecks.checkNotNull(invalid, "invalid");
                int id;
                // The shared counter is read and incremented under its lock so concurrent calls
                // never hand two snapshots the same id.
                synchronized (IdGenerator.lock) {
                    id = IdGenerator.nextId++;
                }
                Function1 first = this.onSuccess;
                Function1 second = this.onFailure;
                return new ObserverSnapshot(id, invalid, first, second);
            }
            case 1: {
                ParamChecks.checkNotNull(value, "$this$null");
                Function1 first = this.onSuccess;
                // Only in this mode may the first callback be null; the second one is invoked
                // unconditionally.
                if (first != null) {
                    first.invoke(value);
                }
                this.onFailure.invoke(value);
                return UnitValue.INSTANCE;
            }
            case 2: {
                ParamChecks.checkNotNull(value, "state");
                this.onSuccess.invoke(value);
                this.onFailure.invoke(value);
                return UnitValue.INSTANCE;
            }
            case 3: {
                ParamChecks.checkNotNull(value, "state");
                this.onSuccess.invoke(value);
                this.onFailure.invoke(value);
                return UnitValue.INSTANCE;
            }
            case 4: {
                ParamChecks.checkNotNull(value, "state");
                this.onSuccess.invoke(value);
                this.onFailure.invoke(value);
                return UnitValue.INSTANCE;
            }
            default: {
                // A failed box holds a ResultFailure; any other payload is treated as a
                // StatusSource to resolve.
                Object result = ((ResultBox) value).value;
                boolean failed = result instanceof ResultFailure;
                Function1 failureCallback = this.onFailure;
                if (!failed) {
                    StatusSource source = (StatusSource) result;
                    Object status;
                    // Any throwable from resolving is turned into a failure value so it reaches
                    // the failure callback instead of escaping invoke.
                    try {
                        status = source.resolve();
                    } catch (Throwable e) {
                        status = ResultFactory.createFailure(e);
                    }
                    if (!(status instanceof ResultFailure)) {
                        UsercentricsReadyStatus readyStatus = (UsercentricsReadyStatus) status;
                        this.onSuccess.invoke(readyStatus);
                    }
                    Throwable e = ResultBox.exceptionOrNull(status);
                    if (e != null) {
                        String message;
                        // A null exception message becomes an empty string before being wrapped.
                        failureCallback.invoke(new UsercentricsError(new UsercentricsException((message = e.getMessage()) == null
                                ? "" : message, e)));
                    }
                }
                // For a failed box its throwable is cast to UsercentricsException, so the failure
                // carried here must be of that type or the cast throws.
                Throwable e = ResultBox.exceptionOrNull(result);
                if (e != null) {
                    UsercentricsException exception = (UsercentricsException) e;
                    failureCallback.invoke(new UsercentricsError(exception));
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
