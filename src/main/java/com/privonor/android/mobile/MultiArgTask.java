/*
 * Runs one of two five-argument static calls later as a Runnable, with every argument captured at
 * construction: kind 0 finishes client setup and any other kind hands an invoice, its payments
 * config, token params, a CompletableFuture and a String to processInvoice.
 */
package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;

public final class MultiArgTask implements Runnable {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    // selects which task runs
    public final int kind;

    public MultiArgTask(Object first, Object second,
                        Object third, Object fourth,
                        Object five, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = five;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Slots are not passed in order here: second is the stopwatch, third the
                // BillingResult, fourth the listener and fifth the common config, so callers must
                // fill them that way.
                BillingClientImplPrivonor.finishSetup((BillingClientImplPrivonor) first, (BillingClientStateListener) fourth,
                        (BillingResult) third, (ConfigWithoutIntegration.Common) fifth,
                        (StartStopWatch) second);
                break;
            default:
                BillingFlowProxyListener.processInvoice((BillingFlowTokenParams) first, (ConfigWithoutIntegration.Payments) second,
                        (Server.OrderStatusInfo.Invoice) third, (CompletableFuture) fourth, (String) fifth);
                break;
        }
    }
}
