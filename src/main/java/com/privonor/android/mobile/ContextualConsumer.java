/*
 * Adapts a static callback to Consumer by holding two arguments and adding the accepted value as
 * the last argument, with caseIndex picking one of thirteen branches. The held arguments are
 * placed in a different order from case to case: case 1, for example, passes secondArg first, and
 * case 9 passes secondArg without a cast.
 */
package com.privonor.android.mobile;

import android.content.Context;
import android.util.Pair;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import lombok.AllArgsConstructor;

/** Passes two captured arguments and the accepted value to the callback selected by {@code caseIndex}. */
@AllArgsConstructor
public final class ContextualConsumer implements Consumer {

    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Stores the future as firstArg, which suits cases 0, 1, 3 and 8 to 11 and the default; cases
     * 2 and 4 to 7 cast firstArg to a map, the client or a listener, so they must be built with
     * the Lombok all-fields constructor, which takes caseIndex, firstArg and secondArg in that
     * order.
     */
    public ContextualConsumer(Object secondArg, CompletableFuture future, int caseIndex) {
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
        this.firstArg = future;
    }

    @Override
    public void accept(Object value) {
        // The casts run on every call, so a field or value of the wrong type for the chosen case
        // throws ClassCastException at that point rather than when the consumer is built.
        switch (caseIndex) {
            case 0: BillingClientImplPrivonor.validateAsyncLambda64((CompletableFuture) firstArg, (ValidateParams) secondArg, (Error) value); return;
            case 1: BillingClientImplPrivonor.accessScheduleDomainOverrides((BillingClientImplPrivonor) secondArg, (CompletableFuture) firstArg, (Pair) value); return;
            case 2: BillingClientImplPrivonor.accessRemoveRequestReference((HashMap) firstArg, (QueryProductDetailsParams.Signature) secondArg, (QueryProductsDetailsRequest) value); return;
            case 3: BillingClientImplPrivonor.createOrderFailed((ProductDetails) secondArg, (CompletableFuture) firstArg, (Error) value); return;
            case 4: BillingClientImplPrivonor.scheduleAuthenticationTokenDelivery((BillingClientImplPrivonor) firstArg, (IAuthenticationTokenCallback) secondArg, (Either) value); return;
            case 5: BillingClientImplPrivonor.accessClearPendingPurchasesFuture((BillingClientImplPrivonor) firstArg, (BillingConnectionStatePrivonor.IAuthenticated) secondArg, (CompletableFuture) value); return;
            case 6: BillingClientImplPrivonor.accessConsumeWithDecodedToken((ConsumeResponseListener) firstArg, (ConsumeParams) secondArg, (DecodedPurchaseToken) value); return;
            case 7: BillingClientImplPrivonor.accessScheduleProductDetailsError((BillingClientImplPrivonor) firstArg, (ProductDetailsResponseListener) secondArg, (BillingResult) value); return;
            case 8: BillingFlowProxyListener.onOrderDetailsFailed((String) secondArg, (CompletableFuture) firstArg, (BillingResult) value); return;
            case 9: GooglePlayBillingClientReflector.completeOnSetupFinished((CompletableFuture) firstArg, secondArg, (GooglePlayBillingClientReflector.BillingResult) value); return;
            case 10: IntegrationUtilsGoogle.completeWithClientError((CompletableFuture) firstArg, (GooglePlayBillingClientReflector.Client) secondArg, (Error) value); return;
            case 11: IntegrationUtilsGoogle.connectAndComplete((Context) secondArg, (CompletableFuture) firstArg, (GooglePlayBillingClientReflector) value); return;
            default: PrivonorPurchaseManagerEvents.scheduleClearPurchasesFuture((PrivonorPurchaseManagerEvents) secondArg, (CompletableFuture) firstArg, (Either) value); return;
        }
    }
}
