/*
 * Binds three captured objects to a static call that also takes the accepted value as its last
 * argument, with the selector choosing one of four targets. Selector 0 expects a retry attempt,
 * selectors 1 and 2 expect an Either, and the default expects a Pair.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class ThreeArgConsumer implements Consumer {
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;

    public ThreeArgConsumer(Object first, Object second, Object third, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0: {
                // The fields are passed out of order here: third, the future, goes before second,
                // the supplier. Construction must still put the supplier in second and the future
                // in third.
                AsyncRetryScheduler.scheduleRetry(
                        (AsyncRetryScheduler.Canceller) this.first,
                        (CompletableFuture) this.third,
                        (Supplier) this.second,
                        (AsyncRetryScheduler.IRetryAttempt) obj);
            } return;
            case 1: {
                BillingClientImplPrivonor.handleQueryPurchasesResult((BillingClientImplPrivonor) this.first, (StartStopWatch) this.second, (PurchasesResponseListener) this.third, (Either) obj);
            } return;
            case 2: {
                BillingClientImplPrivonor.handleValidateResult((BillingClientImplPrivonor) this.first, (StartStopWatch) this.second, (ValidateResponseListener) this.third, (Either) obj);
            } return;
            // Every selector other than 0 to 2 comes here, with a String, a List and a future
            // captured in that order.
            default: {
                WebUtils.openProxyActivity((String) this.first, (List) this.second, (CompletableFuture) this.third, (Pair) obj);
            } return;
        }
    }
}
