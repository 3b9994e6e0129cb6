/*
 * Adapts one BillingClientImplPrivonor instance to a Consumer, so a single class can stand in for
 * three different callbacks. The selector given at construction picks which static handler
 * receives each accepted value, and the value is cast to the type that handler needs.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

public final class BillingClientConsumer implements Consumer {
    public final int selector;
    public final BillingClientImplPrivonor client;

    public BillingClientConsumer(BillingClientImplPrivonor privonor, int selector) {
        this.selector = selector;
        this.client = privonor;
    }

    @Override
    public final void accept(Object obj) {
        BillingClientImplPrivonor billingClientImplPrivonor = this.client;
        switch (this.selector) {
            case 0:
                BillingClientImplPrivonor.onPurchase(billingClientImplPrivonor, (Purchase) obj);
                return;
            case 1:
                BillingClientImplPrivonor.handleEitherResult(billingClientImplPrivonor, (Either) obj);
                return;
            // Any selector other than 0 or 1, including a negative one, ends up here and treats
            // the value as an Either.
            default:
                BillingClientImplPrivonor.processEitherResult(billingClientImplPrivonor, (Either) obj);
                return;
        }
    }
}
