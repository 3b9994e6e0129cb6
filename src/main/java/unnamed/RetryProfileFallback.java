package unnamed;

import com.privonor.android.mobile.AsyncRetryScheduler;

import java.util.function.Supplier;

/** Falls back to the retry profile the captured supplier gives, if any. */
public final class RetryProfileFallback implements Supplier {
    public final Supplier supplier;
    public final int kind;

    public RetryProfileFallback(Supplier supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return AsyncRetryScheduler.RetryPolicy.optionalFromSupplier(supplier);
    }
}
