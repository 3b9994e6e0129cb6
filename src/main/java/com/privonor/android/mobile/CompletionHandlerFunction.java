/*
 * Binds a completion Consumer and a StartStopWatch to one of four completion steps, so a future's
 * result can be finished with a one-argument Function. Types 0 and 1 go to
 * BillingClientImplPrivonor, and type 2 and any other value go to
 * PrivonorPurchaseManagerInventory.
 */
package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public final class CompletionHandlerFunction implements Function {
    public final Consumer completionHandler;
    public final StartStopWatch watch;
    // Selects which completion step apply() forwards to.
    public final int type;


    public CompletionHandlerFunction(Consumer completionHandler, StartStopWatch watch, int type) {
        this.completionHandler = completionHandler;
        this.watch = watch;
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        // The input is cast per branch: an Optional for 0 and the default, and an Either for 1 and
        // 2. Any other non-null input throws ClassCastException.
        switch (type) {
            case 0:
                Optional op = (Optional)obj;
                return BillingClientImplPrivonor.completeQueryWatch(completionHandler, watch, op);
            case 2:
                Either e = (Either)obj;
                return PrivonorPurchaseManagerInventory.notifyConsumed(completionHandler, watch, e);
            case 1:
                Either er = (Either)obj;
                return BillingClientImplPrivonor.authenticateConsumerStep(completionHandler, watch, er);
            default:
                Optional o = (Optional)obj;
                return PrivonorPurchaseManagerInventory.completeFetchWatch(completionHandler, watch, o);
        }
    }

}
