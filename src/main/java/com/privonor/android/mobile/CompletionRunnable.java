/*
 * Wraps one of nineteen static calls as a Runnable, so the call can be handed on and run later.
 * Because run takes no input, both arguments are captured at construction in first and second. The
 * selector picks the target and also decides which type each field is cast to. The same field can
 * hold a future in one branch and a listener or client in another. Nothing is returned, and an
 * instance makes the same call each time run is invoked.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public final class CompletionRunnable implements Runnable {
    public final int selector;
    public final Object first;
    public final Object second;

    /**
     * General form, used when first is not a future or when the caller already holds the fields as
     * plain objects.
     */
    public CompletionRunnable(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    /**
     * Typed overload for the branches where first is a future, such as selectors 0, 2, 7, 11 and
     * 16. It stores the same fields as the other constructor.
     */
    public CompletionRunnable(Object second, CompletableFuture first, int selector) {
        this.selector = selector;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        // The order of arguments differs by branch. Selectors 2, 7, 11 and 16 pass second before
        // first, so when adding or changing a case, check which field each parameter reads.
        switch (this.selector) {
            case 0: {
                AsyncRetryScheduler.completeExhausted((CompletableFuture) this.first, (AsyncRetryScheduler.IRetryAttempt) this.second);
            } return;
            case 1: {
                BillingClientImplPrivonor.validateResultNotify((Either) this.first, (ValidateResponseListener) this.second);
            } return;
            case 2: {
                BillingClientImplPrivonor.completeFromPair((Pair) this.second, (CompletableFuture) this.first);
            } return;
            case 3: {
                BillingClientImplPrivonor.queryProductDetailsPut((HashMap) this.first, (QueryProductDetailsParams.Signature) this.second);
            } return;
            case 4: {
                BillingClientImplPrivonor.deliverProductDetailsEither((Either) this.first, (ProductDetailsResponseListener) this.second);
            } return;
            case 5: {
                BillingClientImplPrivonor.startConnectionFailure((BillingClientStateListener) this.first, (Error) this.second);
            } return;
            case 6: {
                BillingClientImplPrivonor.queryProductDetailsNotifyResult((ProductDetailsResponseListener) this.first, (BillingResult) this.second);
            } return;
            case 7: {
                BillingClientImplPrivonor.runConnectionStart((BillingClientImplPrivonor) this.second, (CompletableFuture) this.first);
            } return;
            case 8: {
                BillingClientImplPrivonor.foldPurchasesResult((Either) this.first, (PurchasesResponseListener) this.second);
            } return;
            case 9: {
                BillingClientImplPrivonor.authenticatePurchaseCallback((BillingClientImplPrivonor) this.first, (Purchase) this.second);
            } return;
            case 10: {
                BillingClientImplPrivonor.getAuthenticationTokenCallback((Either) this.first, (IAuthenticationTokenCallback) this.second);
            } return;
            case 11: {
                BillingClientImplPrivonor$1.completeFutureFor((String) this.second, (CompletableFuture) this.first);
            } return;
            case 12: {
                CustomTrustedWebActivitySplashScreenStrategy.runCallback((CustomTrustedWebActivitySplashScreenStrategy) this.first, (Runnable) this.second);
            } return;
            case 13: {
                IntegrationUtilsGoogle.deliverCountryCode((IntegrationUtils.IQueryGooglePlayCountryCodeCallback) this.first, (Pair) this.second);
            } return;
            // Selectors 14 and 15 both forward to a captured Consumer in first. Selector 14
            // carries an Error in second, and 15 carries an Optional.
            case 14: {
                WebUtils.acceptError((Consumer) this.first, (Error) this.second);
            } return;
            case 15: {
                WebUtils.acceptOptionalResult((Consumer) this.first, (Optional) this.second);
            } return;
            case 16: {
                PrivonorPurchaseManagerEvents.completeEventsFuture((PrivonorPurchaseManagerEvents) this.second, (CompletableFuture) this.first);
            } return;
            case 17: {
                PrivonorPurchaseManagerEvents.onIntegerResult((PrivonorPurchaseManagerEvents) this.first, (Integer) this.second);
            } return;
            // Any selector outside 0 to 17 runs this branch, which expects a Consumer in first and
            // a payment event in second.
            default: {
                PrivonorPurchaseManagerEvents.deliverPayment((Consumer) this.first, (PrivonorEvent.Payment) this.second);
            } return;
        }
    }
}
