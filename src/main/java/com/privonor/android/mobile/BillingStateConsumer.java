/*
 * Routes a billing connection outcome to one of three static handlers on
 * BillingClientImplPrivonor, so the handler can be registered as a Consumer with its client,
 * stopwatch, listener and common config captured up front. kind picks the handler and fixes what
 * accept must be given: an Optional restored state for 0, an Either resolved state for 1, and a
 * BillingResult for any other value, which goes to finishSetup.
 */
package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.Consumer;

public final class BillingStateConsumer implements Consumer {

    public final BillingClientImplPrivonor privonor;
    public final StartStopWatch watch;
    public final BillingClientStateListener listener;
    public final ConfigWithoutIntegration.Common common;
    // selects which connection state handler runs
    public final int kind;

    public BillingStateConsumer(BillingClientImplPrivonor privonor, StartStopWatch watch,
                         BillingClientStateListener listener, ConfigWithoutIntegration.Common common,
                         int kind) {
        this.privonor = privonor;
        this.watch = watch;
        this.listener = listener;
        this.common = common;
        this.kind = kind;
    }

    /**
     * Builds the kind 1 (resolved state) consumer; its parameters put the listener before the
     * stopwatch, unlike the general constructor, so callers must pass them in that order.
     */
    public BillingStateConsumer(BillingClientImplPrivonor privonor, BillingClientStateListener listener,
                         StartStopWatch watch, ConfigWithoutIntegration.Common common) {
        this.kind = 1;
        this.privonor = privonor;
        this.listener = listener;
        this.watch = watch;
        this.common = common;
    }

    @Override
    public final void accept(Object either) {

        switch (kind) {
            case 0:
                BillingClientImplPrivonor.onConnectionStateRestored(privonor, watch, listener, common, (Optional) either);
                break;
            case 1:
                BillingClientImplPrivonor.onConnectionStateResolved(privonor, listener, watch, common, (Either) either);
                break;
            default:
                BillingClientImplPrivonor.finishSetup(privonor, listener, (BillingResult) either, common, watch);
                break;
        }
    }
}
