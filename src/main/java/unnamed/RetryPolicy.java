/*
 * Immutable retry settings copied from an f82 builder: two Function3 predicates, a delay function,
 * an onRetry hook, a timeout and a retry count. Static fields hold a gq named "RetryFeature"
 * together with w10 and ub1 objects that are used as context and state keys.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RetryPolicy {
    public final Function3 shouldRetry;
    public final Function3 shouldRetryOnException;
    public final Function2 delayMillis;
    public final d82 timeoutMillis;
    public final int maxRetries;
    public final Function2 onRetry;
    public static final w10 CONTEXT_KEY = new w10(7);
    public static final gq FEATURE = new gq("RetryFeature");
    public static final ub1 STATE_KEY = new ub1(28);

    public RetryPolicy(f82 builder) {
        gk0 shouldRetry = builder.a;
        // shouldRetry, shouldRetryOnException and delayMillis are required. If one is null its
        // name goes to Intrinsics.N, and the throw null after it raises a NullPointerException if
        // N returns.
        if (shouldRetry == null) {
            Intrinsics.N("shouldRetry");
            throw null;
        }
        this.shouldRetry = shouldRetry;
        e82 shouldRetryOnException = builder.b;
        if (shouldRetryOnException == null) {
            Intrinsics.N("shouldRetryOnException");
            throw null;
        }
        this.shouldRetryOnException = shouldRetryOnException;
        f0 delayMillis = builder.c;
        if (delayMillis == null) {
            Intrinsics.N("delayMillis");
            throw null;
        }
        this.delayMillis = delayMillis;
        // timeoutMillis, maxRetries and onRetry are copied without checks, so timeoutMillis and
        // onRetry may be null.
        this.timeoutMillis = builder.e;
        this.maxRetries = builder.f;
        this.onRetry = builder.d;
    }
}
