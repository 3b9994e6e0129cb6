/*
 * Carries the state of a purchase launch until a result arrives, then hands that result and the
 * state to one of two BillingClientImplPrivonor handlers. Two public constructors each fix the
 * kind and feed a shared private constructor. That constructor stores either a StartStopWatch or
 * EventListeners in listenerOrWatch, and either a Supplier or a CompletableFuture in
 * futureOrState. accept() casts those two fields back according to kind, so each field's runtime
 * type depends on which constructor built the object.
 */
package com.privonor.android.mobile;

import android.app.Activity;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class PurchaseCompletionConsumer implements Consumer {

    public final BillingClientImplPrivonor client;
    public final Object listenerOrWatch;
    public final String label;
    public final Activity activity;
    public final boolean flag;
    public final ConfigWithoutIntegration.Payments payments;
    public final ConfigWithoutIntegration.Common common;
    public final Object futureOrState;
    public final AsyncRetryScheduler.Canceller canceller;
    // 0: order result with a watch, otherwise: order info with a future.
    public final int kind;

    /**
     * Builds kind 0: the watch goes into listenerOrWatch, the supplier into futureOrState and ptl
     * into flag. accept then expects an Either.
     */
    public PurchaseCompletionConsumer(
            BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments payments,
            String label,
            Activity activity,
            boolean ptl,
            ConfigWithoutIntegration.Common common,
            AsyncRetryScheduler.Canceller canceller,
            StartStopWatch watch,
            Supplier supplier) {
        this(client, watch, label, activity, ptl, payments, common, supplier, canceller, 0);
    }

    /**
     * Builds kind 1: the listeners go into listenerOrWatch and the order id future into
     * futureOrState. accept then expects an OrderInfo.
     */
    public PurchaseCompletionConsumer(
            BillingClientImplPrivonor client,
            ConfigWithoutIntegration.Payments.EventListeners listener,
            String label,
            Activity activity,
            boolean ptl,
            ConfigWithoutIntegration.Payments payments,
            ConfigWithoutIntegration.Common common,
            CompletableFuture orderIdFuture,
            AsyncRetryScheduler.Canceller canceller) {
        this(client, listener, label, activity, ptl, payments, common, orderIdFuture, canceller, 1);
    }

    private PurchaseCompletionConsumer(
            BillingClientImplPrivonor client,
            Object listenerOrWatch,
            String label,
            Activity activity,
            boolean flag,
            ConfigWithoutIntegration.Payments payments,
            ConfigWithoutIntegration.Common common,
            Object futureOrState,
            AsyncRetryScheduler.Canceller canceller,
            int kind) {
        this.client = client;
        this.listenerOrWatch = listenerOrWatch;
        this.label = label;
        this.activity = activity;
        this.flag = flag;
        this.payments = payments;
        this.common = common;
        this.futureOrState = futureOrState;
        this.canceller = canceller;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // Each branch passes the captured fields in its callee's own order, and the two orders
        // differ. handleOrderInfo takes payments right after flag. accessOnEitherReadyForLaunch
        // takes payments second and the watch and supplier just before the result.
        switch (kind) {
            default:
                OrderInfo oi = (OrderInfo)obj;
                CompletableFuture future = (CompletableFuture)this.futureOrState;
                BillingClientImplPrivonor.handleOrderInfo(client, (ConfigWithoutIntegration.Payments.EventListeners)listenerOrWatch, label, activity, flag, payments, common, future, canceller, oi);
                break;
            case 0:
                Supplier st = (Supplier)this.futureOrState;
                Either e = (Either)obj;
                BillingClientImplPrivonor.accessOnEitherReadyForLaunch(client, payments, label, activity, flag, common, canceller, (StartStopWatch)this.listenerOrWatch, st, e);
                break;
        }
    }

}
