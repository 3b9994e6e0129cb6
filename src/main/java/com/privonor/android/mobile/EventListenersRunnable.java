package com.privonor.android.mobile;

/** Runnable that invokes payment event listeners, chosen by {@code kind}. */
public final class EventListenersRunnable implements Runnable {
    /**
     * 0 calls runEventListeners on BillingFlowProxyListener; any other value calls
     * notifyOpened on BillingClientImplPrivonor$2.
     */
    public final int kind;
    public final ConfigWithoutIntegration.Payments.EventListeners eventListeners;

    public EventListenersRunnable(ConfigWithoutIntegration.Payments.EventListeners eventListeners, int kind) {
        this.kind = kind;
        this.eventListeners = eventListeners;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BillingFlowProxyListener.runEventListeners(this.eventListeners);
                return;
            default:
                BillingClientImplPrivonor$2.notifyOpened(this.eventListeners);
                return;
        }
    }
}
