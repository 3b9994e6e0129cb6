/*
 * Turns three static BillingClientImplPrivonor handlers into Consumers bound to one client: index
 * 0 receives a Purchase, and higher indexes receive an Either, with 1 going to handleResult and
 * any other index to finishResult.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

public final class PurchaseConsumer implements Consumer {
    public final int index;
    public final BillingClientImplPrivonor client;

    /**
     * The client is passed to each handler as its first argument.
     */
    public PurchaseConsumer(BillingClientImplPrivonor privonor, int index) {
        this.index = index;
        this.client = privonor;
    }

    @Override
    public final void accept(Object obj) {
        switch (index) {
            case 0:
                BillingClientImplPrivonor.onAuthenticatePurchase(this.client, (Purchase) obj);
                return;
            case 1:
                BillingClientImplPrivonor.handleResult(this.client, (Either) obj);
                return;
            default:
                BillingClientImplPrivonor.finishResult(this.client, (Either) obj);
                return;
        }
    }
}
