/*
 * Captures a client, stopwatch, supplier and event listeners, and passes them with an accepted
 * Either to a billing flow step in BillingClientImplPrivonor. Both variants take the same
 * arguments and input type. Variant 0 calls completeBillingFlowStep, and every other value calls
 * launchBillingFlowStep.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class StartConsumer implements Consumer {
    public final BillingClientImplPrivonor privonor;
    public final StartStopWatch watch;
    public final Supplier supplier;
    public final ConfigWithoutIntegration.Payments.EventListeners listeners;
    public final /* synthetic */ int variant;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                BillingClientImplPrivonor.completeBillingFlowStep(this.privonor, this.watch, this.supplier, this.listeners, (Either) obj);
                return;
            default:
                BillingClientImplPrivonor.launchBillingFlowStep(this.privonor, this.watch, this.supplier, this.listeners, (Either) obj);
                return;
        }
    }

    /**
     * Both paths take the same types, so only the variant given here decides which step runs.
     */
    public /* synthetic */ StartConsumer(BillingClientImplPrivonor privonor, StartStopWatch watch, Supplier supplier, ConfigWithoutIntegration.Payments.EventListeners eventListeners, int variant) {
        this.variant = variant;
        this.privonor = privonor;
        this.watch = watch;
        this.supplier = supplier;
        this.listeners = eventListeners;
    }
}
