/*
 * Carries the query parameters, resubscription flag, consumer and stopwatch from one stage of a
 * product details query to the next: index 0 takes a List and calls
 * resolveProductDetailsQueryWithRetry, and any other index takes an Either for
 * buildQueryProductsRequest.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import lombok.AllArgsConstructor;

/** Continues a product details query with the captured parameters, step chosen by {@code caseIndex}. */
@AllArgsConstructor
public final class PurchaseFunction implements Function {
    public final QueryProductDetailsParams params;
    public final boolean isResubscription;
    public final Consumer consumer;
    public final StartStopWatch watch;
    public final int caseIndex;


    @Override
    public Object apply(Object value) {
        switch (caseIndex) {
            case 0: return BillingClientImplPrivonor.resolveProductDetailsQueryWithRetry(params, isResubscription, consumer, watch, (List) value);
            default: return BillingClientImplPrivonor.buildQueryProductsRequest(params, isResubscription, consumer, watch, (Either) value);
        }
    }
}
