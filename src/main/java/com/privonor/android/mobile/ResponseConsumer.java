/*
 * Forwards a value to a PurchasesResponseListener through one of two static helpers: index 0
 * expects a BillingResult, and any other index expects a List.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Consumer;

public final class ResponseConsumer implements Consumer {
    public final int index;
    public final PurchasesResponseListener listener;

    public ResponseConsumer(PurchasesResponseListener listener, int index) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        // A value of the other type throws ClassCastException before the listener is reached.
        switch (index) {
            case 0:
                BillingClientImplPrivonor.deliverBillingResult(this.listener, (BillingResult) obj);
                return;
            default:
                BillingClientImplPrivonor.deliverPurchases(this.listener, (List) obj);
                return;
        }
    }
}
