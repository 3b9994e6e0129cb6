/*
 * Hands a result, the captured consumer and the stopwatch to a static handler and returns what
 * that handler returns. Index 0 and every index of 3 or more expect an Optional, while 1 and 2
 * expect an Either; 0 and 1 use BillingClientImplPrivonor and the rest use
 * PrivonorPurchaseManagerInventory.
 */
package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

/** Handles a result with the captured consumer and stopwatch. */
public final class WatchedResultFunction implements Function {
    public final int caseIndex;

    public final Consumer consumer;
    public final StartStopWatch watch;

    public WatchedResultFunction(Consumer consumer, StartStopWatch watch, int caseIndex) {
        this.caseIndex = caseIndex;
        this.consumer = consumer;
        this.watch = watch;
    }

    @Override
    public Object apply(Object value) {
        switch (caseIndex) {
            case 0: return BillingClientImplPrivonor.onOptionalResult(consumer, watch, (Optional) value);
            case 1: return BillingClientImplPrivonor.onEitherResult(consumer, watch, (Either) value);
            case 2: return PrivonorPurchaseManagerInventory.onEitherResult(consumer, watch, (Either) value);
            default: return PrivonorPurchaseManagerInventory.onOptionalResult(consumer, watch, (Optional) value);
        }
    }
}
