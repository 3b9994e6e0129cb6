/*
 * Acts as a Consumer that hands each accepted value to one of three static connection methods of
 * BillingClientImplPrivonor, along with a captured client, stopwatch, state listener and common
 * config. The variant fixes the expected type of the accepted value: Optional for 0, Either for 1
 * and BillingResult for anything else.
 */
package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.Consumer;

public final class BillingConnectionConsumer implements Consumer {
    public final BillingClientImplPrivonor privonor;
    public final StartStopWatch watch;
    public final BillingClientStateListener listener;
    public final ConfigWithoutIntegration.Common common;
    public final /* synthetic */ int variant;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                BillingClientImplPrivonor.handleDomainOverrides(this.privonor, this.watch, this.listener, this.common, (Optional) obj);
                return;
            case 1:
                BillingClientImplPrivonor.handleConnectionEither(this.privonor, this.listener, this.watch, this.common, (Either) obj);
                return;
            default:
                // The default path passes the listener before the result and the stopwatch last,
                // which is a different argument order from the other two calls.
                BillingClientImplPrivonor.onStartConnectionResult(this.privonor, this.listener, (BillingResult) obj, this.common, this.watch);
                return;
        }
    }

    public /* synthetic */ BillingConnectionConsumer(BillingClientImplPrivonor privonor, StartStopWatch watch, BillingClientStateListener listener, ConfigWithoutIntegration.Common common, int variant) {
        this.variant = variant;
        this.privonor = privonor;
        this.watch = watch;
        this.listener = listener;
        this.common = common;
    }

    /**
     * This constructor always yields variant 1 and takes the listener before the stopwatch, the
     * reverse of the five-argument constructor.
     */
    public BillingConnectionConsumer(BillingClientImplPrivonor privonor, BillingClientStateListener listener, StartStopWatch watch, ConfigWithoutIntegration.Common common) {
        this.variant = 1;
        this.privonor = privonor;
        this.listener = listener;
        this.watch = watch;
        this.common = common;
    }
}
