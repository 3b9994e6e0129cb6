/*
 * Carries the context of a payment flow into a Consumer that fires once a server reply arrives.
 * Each constructor fixes the selector and stores different objects in the same untyped fields, so
 * each branch of accept casts every field back to the type its constructor stored. Selector 0
 * continues order creation with a CreateOrderResponse, and selector 1 passes a payment order
 * number on to BillingFlowProxyListener.
 */
package com.privonor.android.mobile;

import com.privonor.android.payments.data.AccessToken;
import com.privonor.android.store.entity.response.payment.CreateOrderResponse;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public final class BillingPaymentConsumer implements Consumer {

    public final int selector;
    public final Object subject;
    public final Object listener;
    public final Object watch;
    public final CompletableFuture future;
    public final Object params;
    public final ConfigWithoutIntegration.Payments.Activity activity;

    /**
     * Selector 0 stores the product, the result consumer, the stopwatch and the flow params in
     * subject, listener, watch and params respectively.
     */
    public BillingPaymentConsumer(ProductDetails productDetails, Consumer consumer, StartStopWatch watch, CompletableFuture future, BillingFlowParams billingFlowParams, ConfigWithoutIntegration.Payments.Activity activity) {
        this.selector = 0;
        this.subject = productDetails;
        this.listener = consumer;
        this.watch = watch;
        this.future = future;
        this.params = billingFlowParams;
        this.activity = activity;
    }

    /**
     * Selector 1 stores the token in subject, the access token in listener, the token flow params
     * in watch and the invoice in params, so the field names do not describe their contents in
     * this branch.
     */
    public BillingPaymentConsumer(Long token, AccessToken accessToken, BillingFlowTokenParams params, ConfigWithoutIntegration.Payments.Activity activity, CompletableFuture future, Server.OrderStatusInfo.Invoice invoice) {
        this.selector = 1;
        this.subject = token;
        this.listener = accessToken;
        this.watch = params;
        this.activity = activity;
        this.future = future;
        this.params = invoice;
    }

    @Override
    public final void accept(Object value) {
        switch (selector) {
            case 0: {
                ConfigWithoutIntegration.Payments.Activity activity = this.activity;
                CreateOrderResponse createOrderResponse = (CreateOrderResponse) value;
                ProductDetails productDetails = (ProductDetails) subject;
                BillingFlowParams billingFlowParams = (BillingFlowParams) params;
                BillingClientImplPrivonor.accessCreateOrderSucceeded(productDetails, (Consumer) listener, (StartStopWatch) watch, future, billingFlowParams, activity, createOrderResponse);
                return;
            }
            default: {
                // The accepted value is the order number and must be a NonEmptyString; any other
                // type fails the cast.
                NonEmptyString orderNumberN = (NonEmptyString) value;
                BillingFlowProxyListener.onPaymentToken((Long) subject, (AccessToken) listener, (BillingFlowTokenParams) watch, activity, future, (Server.OrderStatusInfo.Invoice) params, orderNumberN);
            }
        }
    }
}
