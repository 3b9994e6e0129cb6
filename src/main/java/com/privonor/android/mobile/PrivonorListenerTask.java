/*
 * Defers dispatch of one payments event to the configured listeners as a Runnable: kind 0 sends a
 * loaded event, 1 a purchase, 2 a cancel, and any other kind an error event. Every branch passes
 * the same four captured values, the client, an Either, a Supplier and the event listeners, so
 * kind alone changes which dispatcher in BillingClientImplPrivonor runs.
 */
package com.privonor.android.mobile;

import java.util.function.Supplier;

public final class PrivonorListenerTask implements Runnable {

    public final BillingClientImplPrivonor privonor;
    public final Either either;
    public final Supplier supplier;
    public final ConfigWithoutIntegration.Payments.EventListeners listeners;
    // selects which listener event is dispatched
    public final int kind;

    public PrivonorListenerTask(BillingClientImplPrivonor privonor, Either either,
                              Supplier supplier,
                              ConfigWithoutIntegration.Payments.EventListeners listeners,
                              int kind) {
        this.privonor = privonor;
        this.either = either;
        this.supplier = supplier;
        this.listeners = listeners;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A kind outside 0 to 2, negative ones included, is dispatched as an error event rather
        // than rejected.
        switch (kind) {

            case 0:
                BillingClientImplPrivonor.dispatchLoadedEvent(privonor, either, supplier, listeners);
                break;
            case 1:
                BillingClientImplPrivonor.dispatchPurchaseEvent(privonor, either, supplier, listeners);
                break;
            case 2:
                BillingClientImplPrivonor.dispatchCancelEvent(privonor, either, supplier, listeners);
                break;
            default:
                BillingClientImplPrivonor.dispatchErrorEvent(privonor, either, supplier, listeners);
                break;
        }
    }
}
