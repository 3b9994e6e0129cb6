/*
 * Holds the full context of a purchase launch so that one of two BillingClientImplPrivonor
 * continuations can resume it when an asynchronous result arrives. The first constructor sets
 * index 0 and waits for an Either, which it forwards with a StartStopWatch and a Supplier to
 * accessOnEitherReadyForLaunch. The second sets index 1 and waits for an OrderInfo, which it
 * forwards with EventListeners and a CompletableFuture to handleOrderInfo. Both paths also pass
 * the client, product name, Activity, enabled flag, payments config, common config and canceller.
 */
package com.privonor.android.mobile;

import android.app.Activity;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class PurchaseFlowConsumer implements Consumer {
    final public int caseIndex;
    /**
     * Holds a StartStopWatch in case 0 and EventListeners in case 1. accept casts it by the index,
     * so a wrong pairing throws ClassCastException.
     */
    final public Object watchOrListeners;
    /**
     * Holds a Supplier in case 0 and a CompletableFuture in case 1, with the same cast
     * rule as above.
     */
    final public Object futureOrBucket;
    final public BillingClientImplPrivonor billingClient;
    final public String productName;
    final public Activity activity;
    final public ConfigWithoutIntegration.Common common;
    /**
     * A primitive field, so the (boolean) cast in accept changes nothing and no null is possible.
     */
    final public boolean enabled;
    final public ConfigWithoutIntegration.Payments payments;
    final public AsyncRetryScheduler.Canceller canceller;

    public PurchaseFlowConsumer(BillingClientImplPrivonor billingClient, ConfigWithoutIntegration.Payments payments, String productName, Activity activity, boolean enabled, ConfigWithoutIntegration.Common common, AsyncRetryScheduler.Canceller canceller, StartStopWatch watch, Supplier bucket) {
        this.caseIndex = 0;
        this.billingClient = billingClient;
        this.payments = payments;
        this.productName = productName;
        this.activity = activity;
        this.enabled = enabled;
        this.common = common;
        this.canceller = canceller;
        this.watchOrListeners = watch;
        this.futureOrBucket = bucket;
    }

    /**
     * The parameter order differs from the first constructor. The listeners come second, the
     * payments config follows enabled, and the future comes before the canceller.
     */
    public PurchaseFlowConsumer(BillingClientImplPrivonor billingClient, ConfigWithoutIntegration.Payments.EventListeners listeners, String productName, Activity activity, boolean enabled, ConfigWithoutIntegration.Payments payments, ConfigWithoutIntegration.Common common, CompletableFuture done, AsyncRetryScheduler.Canceller canceller) {
        this.caseIndex = 1;
        this.billingClient = billingClient;
        this.watchOrListeners = listeners;
        this.productName = productName;
        this.activity = activity;
        this.enabled = enabled;
        this.payments = payments;
        this.common = common;
        this.futureOrBucket = done;
        this.canceller = canceller;
    }

    @Override
    public final void accept(Object result) {
        switch (this.caseIndex) {
            case 0:
                BillingClientImplPrivonor.accessOnEitherReadyForLaunch((BillingClientImplPrivonor)this.billingClient, (ConfigWithoutIntegration.Payments)this.payments, (String)this.productName, (Activity)this.activity, (boolean)this.enabled, (ConfigWithoutIntegration.Common)this.common, (AsyncRetryScheduler.Canceller)this.canceller, (StartStopWatch)this.watchOrListeners, (Supplier)this.futureOrBucket, (Either)result);
                break;
            // Any index other than 0 takes this branch, though only the second constructor sets a
            // non-zero index.
            default:
                BillingClientImplPrivonor.handleOrderInfo((BillingClientImplPrivonor)this.billingClient, (ConfigWithoutIntegration.Payments.EventListeners)this.watchOrListeners, (String)this.productName, (Activity)this.activity, (boolean)this.enabled, (ConfigWithoutIntegration.Payments)this.payments, (ConfigWithoutIntegration.Common)this.common, (CompletableFuture)this.futureOrBucket, (AsyncRetryScheduler.Canceller)this.canceller, (OrderInfo)result);
        }
    }
}
