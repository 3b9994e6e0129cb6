/*
 * Wraps a PurchasesResponseListener as a Consumer for a purchases query. Selector 0 casts the
 * accepted value to a BillingResult for the failure handler, and every other selector casts it to
 * the list of purchases.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Consumer;

public final class PurchasesListenerConsumer implements Consumer {
    public final int selector;
    public final PurchasesResponseListener listener;

    public PurchasesListenerConsumer(PurchasesResponseListener listener, int selector) {
        this.selector = selector;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        PurchasesResponseListener purchasesResponseListener = this.listener;
        switch (this.selector) {
            case 0:
                BillingClientImplPrivonor.onPurchasesQueryFailed(purchasesResponseListener, (BillingResult) obj);
                return;
            default:
                BillingClientImplPrivonor.onPurchasesQueried(purchasesResponseListener, (List) obj);
                return;
        }
    }
}
