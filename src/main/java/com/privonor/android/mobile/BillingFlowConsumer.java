/*
 * Packs a selector and up to four captured values into one Consumer, so asynchronous code can be
 * handed a single one-argument callback that reaches AsyncRetryScheduler,
 * BillingClientImplPrivonor or IntegrationUtilsGoogle. When a value arrives, accept casts the
 * stored fields and the argument to the types the chosen handler expects and calls it. The field
 * names do not fix the field types; each case decides them. A mismatch between the constructor
 * arguments and the selector shows up only at accept time, as a ClassCastException.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import com.privonor.android.store.entity.response.payment.CreateOrderResponse;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class BillingFlowConsumer implements Consumer {
    public final int selector;
    public final Object context;
    public final Object future;
    public final Object payload;
    public final Object extra;

    /**
     * This constructor always sets selector 1. It stores the order response as context and the
     * flow params as payload, which is exactly how case 1 casts them back.
     */
    public BillingFlowConsumer(CompletableFuture future, CreateOrderResponse createOrderResponse, BillingFlowParams billingFlowParams, ConfigWithoutIntegration.Payments.Activity activity) {
        this.selector = 1;
        this.future = future;
        this.context = createOrderResponse;
        this.payload = billingFlowParams;
        this.extra = activity;
    }

    /**
     * The two general constructors take their middle arguments in different orders. Here the
     * payload comes second and the future third, while the next constructor takes the future
     * second and the payload third.
     */
    public BillingFlowConsumer(Object context, Object target, CompletableFuture future, Object extra, int selector) {
        this.selector = selector;
        this.context = context;
        this.future = future;
        this.payload = target;
        this.extra = extra;
    }

    public BillingFlowConsumer(Object context, Object future, Object payload, Object extra, int selector) {
        this.selector = selector;
        this.context = context;
        this.future = future;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void accept(Object obj) {
        Object extra = this.extra;
        Object future = this.future;
        Object payload = this.payload;
        Object context = this.context;
        switch (this.selector) {
            case 0:
                // The accepted Action goes to the retry scheduler together with the canceller, the
                // result future, the attempt and the supplier that were captured at construction.
                AsyncRetryScheduler.handleAction(
                    (AsyncRetryScheduler.Canceller) context, (CompletableFuture) future,
                    (AsyncRetryScheduler.IRetryAttempt) payload, (Supplier) extra,
                    (AsyncRetryScheduler.Action) obj
                );
                return;
            case 1:
                BillingClientImplPrivonor.createOrderCompleted(
                    (CompletableFuture) future, (CreateOrderResponse) context, (BillingFlowParams) payload,
                    (ConfigWithoutIntegration.Payments.Activity) extra, (NonEmptyString) obj
                );
                return;
            case 2:
                // In this case the field named future holds a StartStopWatch, and the payload
                // holds the listener.
                BillingClientImplPrivonor.accessFinishConsume(
                    (BillingClientImplPrivonor) context, (StartStopWatch) future,
                    (ConsumeResponseListener) payload, (ConsumeParams) extra, (Either) obj
                );
                return;
            case 3:
                // Unlike case 2, the watch is stored in payload and the future field really is a
                // CompletableFuture.
                BillingClientImplPrivonor.validateAsyncLambda68(
                    (BillingClientImplPrivonor) context, (StartStopWatch) payload,
                    (CompletableFuture) future, (ValidateParams) extra, (Pair) obj
                );
                return;
            default:
                // Every selector above 3 lands here. Here context is an Object array and payload
                // is a Class.
                IntegrationUtilsGoogle.handleBillingConfigResult(
                    (Object[]) context, (Class) payload, (CompletableFuture) future,
                    (GooglePlayBillingClientReflector.Client) extra,
                    (GooglePlayBillingClientReflector.BillingResult) obj
                );
                return;
        }
    }
}
