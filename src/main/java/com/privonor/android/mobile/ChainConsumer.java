/*
 * Binds up to four stored objects to one of five callbacks so each can be passed where a Consumer
 * is expected. The index picks the callback, and the value given to accept becomes its last
 * argument. Fields are typed Object and cast only inside accept, so a field of the wrong type for
 * the index fails with ClassCastException when the consumer runs, not when it is built.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import com.privonor.android.store.entity.response.payment.CreateOrderResponse;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class ChainConsumer implements Consumer {
    /**
     * Picks the callback: 0 to 3 name a case, and any other value falls to the default branch.
     */
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ChainConsumer(Object first, Object second, Object third, Object fourth, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void accept(Object obj) {
        switch (index) {
            case 0:
                {
                    Supplier supplier = (Supplier) this.fourth;
                    AsyncRetryScheduler.Action action = (AsyncRetryScheduler.Action) obj;
                    // The fields map to canceller, future, attempt and supplier; only the Action
                    // comes in per call.
                    AsyncRetryScheduler.handleAction((AsyncRetryScheduler.Canceller) this.first, (CompletableFuture) this.second,
                            (AsyncRetryScheduler.IRetryAttempt) this.third, supplier, action);
                    return;
                }
            case 1:
                {
                    NonEmptyString string = (NonEmptyString) obj;
                    BillingClientImplPrivonor.createOrderCompleted((CompletableFuture) this.second, (CreateOrderResponse) this.first,
                            (BillingFlowParams) this.third, (ConfigWithoutIntegration.Payments.Activity) this.fourth, string);
                    return;
                }
            case 2:
                BillingClientImplPrivonor.accessFinishConsume((BillingClientImplPrivonor) this.first, (StartStopWatch) this.second,
                        (ConsumeResponseListener) this.third, (ConsumeParams) this.fourth, (Either) obj);
                return;
            case 3:
                // Here third is read as the StartStopWatch and second as the future, the layout
                // the CompletableFuture-taking constructor stores.
                BillingClientImplPrivonor.validateAsyncLambda68((BillingClientImplPrivonor) this.first, (StartStopWatch) this.third,
                        (CompletableFuture) this.second, (ValidateParams) this.fourth, (Pair) obj);
                return;
            default:
                IntegrationUtilsGoogle.handleBillingConfigResult((Object[]) this.first, (Class) this.third, (CompletableFuture) this.second,
                        (GooglePlayBillingClientReflector.Client) this.fourth, (GooglePlayBillingClientReflector.BillingResult) obj);
                return;
        }
    }

    /**
     * The second parameter goes to third and the future to second; a CompletableFuture argument in
     * third position selects this overload as the more specific match.
     */
    public ChainConsumer(Object first, Object third, CompletableFuture future, Object fourth, int index) {
        this.index = index;
        this.first = first;
        this.third = third;
        this.second = future;
        this.fourth = fourth;
    }

    /**
     * Fixes index 1: createOrderCompleted reads the response from first, the future from second,
     * the params from third and the activity from fourth.
     */
    public ChainConsumer(CompletableFuture future, CreateOrderResponse response, BillingFlowParams params,
            ConfigWithoutIntegration.Payments.Activity activity) {
        this.index = 1;
        this.second = future;
        this.first = response;
        this.third = params;
        this.fourth = activity;
    }
}
