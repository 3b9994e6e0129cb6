/*
 * Defers a two-argument static call so it can run later as a Runnable, with caseIndex choosing
 * among nineteen targets in the billing client, the retry scheduler, the web utilities and the
 * purchase-manager events. Nothing is returned, and each target receives the two captured
 * arguments cast to the types its signature needs.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import lombok.AllArgsConstructor;

/** Runs the action selected by {@code caseIndex} with two captured arguments. */
@AllArgsConstructor
public final class DeferredAction implements Runnable {
    /**
     * Selects the target in run; every index of 18 or above reaches deliverPayment.
     */
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public void run() {
        // Argument order differs by case: cases 2, 7, 11 and 16 pass secondArg before firstArg. A
        // mismatched type throws ClassCastException when run is called, not when the action is
        // built.
        switch (caseIndex) {
            case 0: AsyncRetryScheduler.runRetryAttempt((CompletableFuture) firstArg, (AsyncRetryScheduler.IRetryAttempt) secondArg); return;
            case 1: BillingClientImplPrivonor.deliverValidateResult((Either) firstArg, (ValidateResponseListener) secondArg); return;
            case 2: BillingClientImplPrivonor.completeWithPurchasesPair((Pair) secondArg, (CompletableFuture) firstArg); return;
            case 3: BillingClientImplPrivonor.onProductDetailsSignature((HashMap) firstArg, (QueryProductDetailsParams.Signature) secondArg); return;
            case 4: BillingClientImplPrivonor.deliverProductDetailsResult((Either) firstArg, (ProductDetailsResponseListener) secondArg); return;
            case 5: BillingClientImplPrivonor.notifySetupError((BillingClientStateListener) firstArg, (Error) secondArg); return;
            case 6: BillingClientImplPrivonor.deliverProductDetailsBillingResult((ProductDetailsResponseListener) firstArg, (BillingResult) secondArg); return;
            case 7: BillingClientImplPrivonor.runWithPurchaseFuture((BillingClientImplPrivonor) secondArg, (CompletableFuture) firstArg); return;
            case 8: BillingClientImplPrivonor.deliverPurchasesResult((Either) firstArg, (PurchasesResponseListener) secondArg); return;
            case 9: BillingClientImplPrivonor.onPurchase((BillingClientImplPrivonor) firstArg, (Purchase) secondArg); return;
            case 10: BillingClientImplPrivonor.deliverAuthenticationTokenResult((Either) firstArg, (IAuthenticationTokenCallback) secondArg); return;
            case 11: BillingClientImplPrivonor$1.runForId((String) secondArg, (CompletableFuture) firstArg); return;
            case 12: CustomTrustedWebActivitySplashScreenStrategy.runAfterSplash((CustomTrustedWebActivitySplashScreenStrategy) firstArg, (Runnable) secondArg); return;
            case 13: IntegrationUtilsGoogle.deliverCountryCode((IntegrationUtils.IQueryGooglePlayCountryCodeCallback) firstArg, (Pair) secondArg); return;
            case 14: WebUtils.runForwardError((Consumer) firstArg, (Error) secondArg); return;
            case 15: WebUtils.runForwardOptional((Consumer) firstArg, (Optional) secondArg); return;
            case 16: PrivonorPurchaseManagerEvents.runWithFuture((PrivonorPurchaseManagerEvents) secondArg, (CompletableFuture) firstArg); return;
            case 17: PrivonorPurchaseManagerEvents.runWithCode((PrivonorPurchaseManagerEvents) firstArg, (Integer) secondArg); return;
            default: PrivonorPurchaseManagerEvents.deliverPayment((Consumer) firstArg, (PrivonorEvent.Payment) secondArg); return;
        }
    }

    /**
     * Puts the future in firstArg, which matches cases 0, 2, 7, 11 and 16; every other case
     * expects something else in firstArg and must be built with the Lombok constructor, whose
     * parameters follow field order: caseIndex, firstArg, secondArg.
     */
    public DeferredAction(Object secondArg, CompletableFuture future, int caseIndex) {
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
        this.firstArg = future;
    }
}
