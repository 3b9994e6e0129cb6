/*
 * Packages five untyped values into a Runnable that later calls one of two static methods. Variant
 * 0 calls onStartConnectionResult, and any other variant calls processInvoice. Each slot is cast
 * only when run is called, not when the object is built.
 */
package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;

public final class BillingRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final /* synthetic */ int variant;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                // The slots are not passed in order here: the listener is in fourth, the result in
                // third, the common config in fifth and the stopwatch in second.
                BillingClientImplPrivonor.onStartConnectionResult((BillingClientImplPrivonor) this.first, (BillingClientStateListener) this.fourth, (BillingResult) this.third, (ConfigWithoutIntegration.Common) this.fifth, (StartStopWatch) this.second);
                return;
            default:
                BillingFlowProxyListener.processInvoice((BillingFlowTokenParams) this.first, (ConfigWithoutIntegration.Payments) this.second, (Server.OrderStatusInfo.Invoice) this.third, (CompletableFuture) this.fourth, (String) this.fifth);
                return;
        }
    }

    public /* synthetic */ BillingRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
