/*
 * Holds the arguments for one of two follow-up steps and runs that step when the awaited value
 * arrives. The constructor used sets caseIndex: the five-argument form that starts with the client
 * sets 1 and passes an AuthPayload to onAuthPayload, while the form that starts with the stopwatch
 * and future sets 0 and passes an OrderResponse to onValidateOrderResponse.
 */
package com.privonor.android.mobile;

import com.privonor.android.store.entity.response.order.OrderResponse;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/** Handles either an order response (case 0) or an auth payload (case 1) with the captured arguments. */
public final class OrderCompletionConsumer implements Consumer {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final StartStopWatch watch;
    /**
     * Holds the ProductDetailsResponseListener in case 1 and the Long purchase time in case 0, so
     * its type depends on caseIndex.
     */
    public final Object fourthArg;

    public OrderCompletionConsumer(BillingClientImplPrivonor privonor, QueryProductDetailsParams queryParams, ConfigWithoutIntegration.Common common, StartStopWatch watch, ProductDetailsResponseListener listener) {
        this.caseIndex = 1;
        this.firstArg = privonor;
        this.secondArg = queryParams;
        this.thirdArg = common;
        this.watch = watch;
        this.fourthArg = listener;
    }

    @Override
    public void accept(Object value) {
        switch (caseIndex) {
            // The stopwatch goes first here but fourth in the other branch; the value must match
            // the type for the case or the cast fails with ClassCastException.
            case 0:
                BillingClientImplPrivonor.onValidateOrderResponse(watch, (CompletableFuture) firstArg, (ValidateParams) secondArg, (DecodedPurchaseTokenPrivonor) thirdArg, (Long) fourthArg, (OrderResponse) value);
                return;
            default:
                BillingClientImplPrivonor.onAuthPayload((BillingClientImplPrivonor) firstArg, (QueryProductDetailsParams) secondArg, (ConfigWithoutIntegration.Common) thirdArg, watch, (ProductDetailsResponseListener) fourthArg, (AuthPayload) value);
        }
    }

    public OrderCompletionConsumer(StartStopWatch watch, CompletableFuture future, ValidateParams validateParams, DecodedPurchaseTokenPrivonor token, Long purchaseTime) {
        this.caseIndex = 0;
        this.watch = watch;
        this.firstArg = future;
        this.secondArg = validateParams;
        this.thirdArg = token;
        this.fourthArg = purchaseTime;
    }
}
