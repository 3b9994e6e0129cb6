package unnamed;

import com.privonor.android.mobile.AsyncRetryScheduler;

import java.util.function.Supplier;

/**
 * Supplier lambdas of the payments SDK that the shrinker merged into one class, chosen by kind
 * (only the kinds used by the files in the build).
 */
public final class SupplierLambda implements Supplier {
    public final int kind;

    public SupplierLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 5:
                return AsyncRetryScheduler.Failure.Terminated.ofDefault();
            default:
                throw new IllegalArgumentException("Unknown lambda kind " + kind);
        }
    }
}
