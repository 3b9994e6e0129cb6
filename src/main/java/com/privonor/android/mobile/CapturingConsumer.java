/*
 * Adapts one Consumer interface to thirteen static callbacks: the selector fixed at construction
 * picks the target, the two captured objects supply its leading arguments, and the value passed to
 * accept becomes its last argument. Because the fields are final and set only in a constructor, an
 * instance sends every accepted value to the same target. Callers must pair each selector with
 * captured objects of the types that its branch casts to. Otherwise accept throws
 * ClassCastException when it runs, not when the instance is built.
 */
package com.privonor.android.mobile;

import android.content.Context;
import android.util.Pair;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public final class CapturingConsumer implements Consumer {
    /**
     * Chooses the branch in accept. Values 0 to 11 select a named case, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int selector;
    public final Object first;
    public final Object second;

    public CapturingConsumer(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets the same fields as the other constructor with the parameters in another order. Here
     * first is typed as a CompletableFuture, so this form fits the branches that cast first to a
     * future, which are 0, 1, 3 and 8 to 11 and the default.
     */
    public CapturingConsumer(Object second, CompletableFuture first, int selector) {
        this.selector = selector;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch casts the captured fields and the argument before the call. A null value
        // passes the cast unchanged, so handling null is left to the target method.
        switch (this.selector) {
            case 0: {
                BillingClientImplPrivonor.validateAsyncLambda64((CompletableFuture) this.first, (ValidateParams) this.second, (Error) obj);
            } return;
            case 1: {
                // In this branch the roles are reversed: second holds the client instance and
                // first holds the future.
                BillingClientImplPrivonor.accessScheduleDomainOverrides((BillingClientImplPrivonor) this.second, (CompletableFuture) this.first, (Pair) obj);
            } return;
            case 2: {
                BillingClientImplPrivonor.accessRemoveRequestReference((HashMap) this.first, (QueryProductDetailsParams.Signature) this.second, (QueryProductsDetailsRequest) obj);
            } return;
            case 3: {
                BillingClientImplPrivonor.createOrderFailed((ProductDetails) this.second, (CompletableFuture) this.first, (Error) obj);
            } return;
            case 4: {
                BillingClientImplPrivonor.scheduleAuthenticationTokenDelivery((BillingClientImplPrivonor) this.first, (IAuthenticationTokenCallback) this.second, (Either) obj);
            } return;
            case 5: {
                BillingClientImplPrivonor.accessClearPendingPurchasesFuture((BillingClientImplPrivonor) this.first, (BillingConnectionStatePrivonor.IAuthenticated) this.second, (CompletableFuture) obj);
            } return;
            case 6: {
                BillingClientImplPrivonor.accessConsumeWithDecodedToken((ConsumeResponseListener) this.first, (ConsumeParams) this.second, (DecodedPurchaseToken) obj);
            } return;
            case 7: {
                BillingClientImplPrivonor.accessScheduleProductDetailsError((BillingClientImplPrivonor) this.first, (ProductDetailsResponseListener) this.second, (BillingResult) obj);
            } return;
            case 8: {
                BillingFlowProxyListener.onOrderDetailsFailed((String) this.second, (CompletableFuture) this.first, (BillingResult) obj);
            } return;
            case 9: {
                GooglePlayBillingClientReflector.completeOnSetupFinished((CompletableFuture) this.first, this.second, (GooglePlayBillingClientReflector.BillingResult) obj);
            } return;
            case 10: {
                IntegrationUtilsGoogle.completeWithClientError((CompletableFuture) this.first, (GooglePlayBillingClientReflector.Client) this.second, (Error) obj);
            } return;
            case 11: {
                IntegrationUtilsGoogle.connectAndComplete((Context) this.second, (CompletableFuture) this.first, (GooglePlayBillingClientReflector) obj);
            } return;
            // Reached by every selector outside 0 to 11, so a wrong selector routes here silently
            // instead of failing.
            default: {
                PrivonorPurchaseManagerEvents.scheduleClearPurchasesFuture((PrivonorPurchaseManagerEvents) this.second, (CompletableFuture) this.first, (Either) obj);
            } return;
        }
    }
}
