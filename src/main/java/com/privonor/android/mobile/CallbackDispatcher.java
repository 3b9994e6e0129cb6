package com.privonor.android.mobile;

import android.util.Pair;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * Routes a value to a BillingClientImplPrivonor handler chosen by index: 0 takes a Pair, 1 takes a
 * List, and any other index takes an Optional. A value of the wrong type throws
 * ClassCastException.
 */
public final class CallbackDispatcher implements Consumer {
    public final int index;
    public final BillingClientImplPrivonor client;
    public final ConfigWithoutIntegration.Payments.EventListeners listeners;

    public CallbackDispatcher(BillingClientImplPrivonor client, ConfigWithoutIntegration.Payments.EventListeners listeners, int index) {
        this.index = index;
        this.client = client;
        this.listeners = listeners;
    }

    @Override
    public final void accept(Object obj) {
        switch (index) {
            case 0:
                BillingClientImplPrivonor.dispatchPairEvent(this.client, this.listeners, (Pair) obj);
                return;
            case 1:
                BillingClientImplPrivonor.dispatchListEvent(this.client, this.listeners, (List) obj);
                return;
            default:
                BillingClientImplPrivonor.onLaunchLoadedOptional(this.client, this.listeners, (Optional) obj);
                return;
        }
    }
}
