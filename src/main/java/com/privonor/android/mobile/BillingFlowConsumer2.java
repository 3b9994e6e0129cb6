/*
 * Carries the state a billing flow needs across an asynchronous step, then hands it with the
 * step's result to one of two static continuations. The first constructor sets index 0 and is
 * completed by a CreateOrderResponse, which goes to BillingClientImplPrivonor. The second sets
 * index 1 and is completed by a NonEmptyString payment token, which goes to
 * BillingFlowProxyListener.
 */
package com.privonor.android.mobile;

import com.privonor.android.payments.data.AccessToken;
import com.privonor.android.store.entity.response.payment.CreateOrderResponse;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public final class BillingFlowConsumer2 implements Consumer {
    final public int caseIndex;
    /**
     * The slots first to fourth hold different types depending on the constructor. accept casts
     * them back by index, so each slot's type is fixed by whichever constructor ran.
     */
    final public Object first;
    final public Object second;
    final public Object third;
    final public CompletableFuture future;
    final public ConfigWithoutIntegration.Payments.Activity activity;
    final public Object fourth;

    /**
     * Index 0 stores the ProductDetails in first, the result Consumer in second, the
     * StartStopWatch in third and the BillingFlowParams in fourth.
     */
    public BillingFlowConsumer2(ProductDetails productDetails, Consumer result, StartStopWatch watch, CompletableFuture future, BillingFlowParams billingFlowParams, ConfigWithoutIntegration.Payments.Activity activity) {
        this.caseIndex = 0;
        this.first = productDetails;
        this.second = result;
        this.third = watch;
        this.future = future;
        this.fourth = billingFlowParams;
        this.activity = activity;
    }

    /**
     * Index 1 stores the product ID in first, the AccessToken in second, the
     * BillingFlowTokenParams in third and the Invoice in fourth.
     */
    public BillingFlowConsumer2(Long productID, AccessToken accessToken, BillingFlowTokenParams billingFlowTokenParams, ConfigWithoutIntegration.Payments.Activity activity, CompletableFuture future, Server.OrderStatusInfo.Invoice invoice) {
        this.caseIndex = 1;
        this.first = productID;
        this.second = accessToken;
        this.third = billingFlowTokenParams;
        this.activity = activity;
        this.future = future;
        this.fourth = invoice;
    }

    @Override
    public final void accept(Object result) {
        switch (this.caseIndex) {
            case 0:
                BillingClientImplPrivonor.accessCreateOrderSucceeded((ProductDetails)this.first, (Consumer)this.second, (StartStopWatch)this.third, (CompletableFuture)this.future, (BillingFlowParams)this.fourth, (ConfigWithoutIntegration.Payments.Activity)this.activity, (CreateOrderResponse)result);
                return;
            default:
                BillingFlowProxyListener.onPaymentToken((Long)this.first, (AccessToken)this.second, (BillingFlowTokenParams)this.third, (ConfigWithoutIntegration.Payments.Activity)this.activity, (CompletableFuture)this.future, (Server.OrderStatusInfo.Invoice)this.fourth, (NonEmptyString)result);
        }
    }
}
