package unnamed;

import com.privonor.android.mobile.AsyncRetryScheduler;
import com.privonor.android.mobile.RetryPolicies;

import java.util.function.Function;

/** Looks up a retry profile in the retry policies with the captured getter. */
public final class RetryProfileLookup implements Function {
    public final Function getter;
    public final int kind;

    public RetryProfileLookup(Function getter, int kind) {
        this.getter = getter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object retryPolicies) {
        return AsyncRetryScheduler.RetryPolicy.profileFromPolicies(getter, (RetryPolicies) retryPolicies);
    }
}
