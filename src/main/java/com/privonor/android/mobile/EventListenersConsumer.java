/*
 * Binds a BillingClientImplPrivonor and its configured event listeners into one Consumer. Each
 * asynchronous result, whether a pair, a list or an optional, is forwarded to the matching static
 * handler along with both captured objects. The client and the listeners are fixed at
 * construction; only the accepted value changes from call to call.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * The final selector fixes which BillingClientImplPrivonor handler receives each value. Selector 0
 * expects a Pair and selector 1 a List.
 */
public final class EventListenersConsumer implements Consumer {
    public final int selector;
    public final BillingClientImplPrivonor client;
    public final ConfigWithoutIntegration.Payments.EventListeners listeners;

    public EventListenersConsumer(BillingClientImplPrivonor privonor, ConfigWithoutIntegration.Payments.EventListeners eventListeners, int selector) {
        this.selector = selector;
        this.client = privonor;
        this.listeners = eventListeners;
    }

    @Override
    public final void accept(Object obj) {
        ConfigWithoutIntegration.Payments.EventListeners eventListeners = this.listeners;
        BillingClientImplPrivonor billingClientImplPrivonor = this.client;
        switch (this.selector) {
            case 0:
                BillingClientImplPrivonor.onEventListenersPair(billingClientImplPrivonor, eventListeners, (Pair) obj);
                return;
            case 1:
                BillingClientImplPrivonor.onEventListenersList(billingClientImplPrivonor, eventListeners, (List) obj);
                return;
            // Every selector other than 0 or 1 treats the value as an Optional. A value of another
            // type fails with ClassCastException.
            default:
                BillingClientImplPrivonor.onEventListenersOptional(billingClientImplPrivonor, eventListeners, (Optional) obj);
                return;
        }
    }
}
