/*
 * Carries the four inputs of a product details query into a Function, so the next step receives
 * them along with the incoming value. Selector 0 expects a List and calls
 * resolveProductDetailsQueryWithRetry. Any other selector expects an Either and calls
 * buildQueryProductsRequest. Both branches pass params, the all-products flag, the listener and
 * the watch in the same order, and apply returns the target's result.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public final class PurchaseResultFunction implements Function {
    public final int selector;
    public final QueryProductDetailsParams params;
    public final boolean queryForAllProducts;
    public final Consumer listenerOrCallback;
    public final StartStopWatch watch;

    public PurchaseResultFunction(QueryProductDetailsParams params, boolean queryForAllProducts, Consumer listenerOrCallback, StartStopWatch watch, int selector) {
        this.selector = selector;
        this.params = params;
        this.queryForAllProducts = queryForAllProducts;
        this.listenerOrCallback = listenerOrCallback;
        this.watch = watch;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0: {
                return BillingClientImplPrivonor.resolveProductDetailsQueryWithRetry(params, queryForAllProducts, listenerOrCallback, watch, (List) obj);
            }
            default: {
                return BillingClientImplPrivonor.buildQueryProductsRequest(params, queryForAllProducts, listenerOrCallback, watch, (Either) obj);
            }
        }
    }
}
