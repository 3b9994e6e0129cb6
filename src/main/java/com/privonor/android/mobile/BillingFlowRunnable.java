/*
 * Defers one of four static BillingClientImplPrivonor billing-flow calls until run() is invoked,
 * passing the same four captured values to whichever call the kind code picks. All fields are
 * final and set once in the constructor, so each run() makes the same call with the same
 * arguments, and running the object twice repeats that call.
 */
package com.privonor.android.mobile;

import java.util.function.Supplier;

/* Runs the billing flow step selected by kind. */
public final class BillingFlowRunnable implements Runnable {
    public final int kind;
    public final BillingClientImplPrivonor client;
    public final Either either;
    public final Supplier supplier;
    public final ConfigWithoutIntegration.Payments.EventListeners listeners;

    public BillingFlowRunnable(BillingClientImplPrivonor client, Either either, Supplier supplier, ConfigWithoutIntegration.Payments.EventListeners listeners, int kind) {
        this.kind = kind;
        this.client = client;
        this.either = either;
        this.supplier = supplier;
        this.listeners = listeners;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0, 1 and 2 pick a named call; any other value, negative or above 2 (for example
        // 7), reaches finishBillingFlow.
        switch (this.kind) {
            case 0:
                BillingClientImplPrivonor.handleLaunchEither(this.client, this.either, this.supplier, this.listeners);
                return;
            case 1:
                BillingClientImplPrivonor.launchBillingFlowSupplier(this.client, this.either, this.supplier, this.listeners);
                return;
            case 2:
                BillingClientImplPrivonor.launchBillingFlowEither(this.client, this.either, this.supplier, this.listeners);
                return;
            default:
                BillingClientImplPrivonor.finishBillingFlow(this.client, this.either, this.supplier, this.listeners);
                return;
        }
    }
}
