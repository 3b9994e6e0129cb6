/*
 * Routes a value into a captured CompletableFuture by calling the static completion helper chosen
 * by caseIndex, so one class can act as the completion callback for many async steps; in every
 * case the future goes first and the value second.
 */
package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/** Hands the accepted value and a future to the callback selected by {@code caseIndex}. */
public final class CompletingConsumer implements Consumer {
    public final int caseIndex;
    public final CompletableFuture future;

    public CompletingConsumer(CompletableFuture future, int caseIndex) {
        this.caseIndex = caseIndex;
        this.future = future;
    }

    @Override
    public void accept(Object value) {
        // Each case casts the value to the type its helper takes, so a value of another type
        // throws ClassCastException before the helper is called; every index above 10 goes to
        // PrivonorEventManager.
        switch (caseIndex) {
            case 0: AsyncRetryScheduler.onRetryResult(future, (Object) value); return;
            case 1: BillingClientImplPrivonor.completeOnVoid(future, (Void) value); return;
            case 2: BillingClientImplPrivonor.completeWithBillingResult(future, (BillingResult) value); return;
            case 3: BillingClientImplPrivonor.completeWithError(future, (Error) value); return;
            case 4: BillingClientImplPrivonor.forwardBillingResult(future, (BillingResult) value); return;
            case 5: BillingClientImplPrivonor$1.completeWithBillingResult(future, (BillingResult) value); return;
            case 6: BillingClientImplPrivonor$2.completeWithEither(future, (Either) value); return;
            case 7: GooglePlayBillingClientReflector.completeWithError(future, (Error) value); return;
            case 8: IntegrationUtilsGoogle.completeWithError(future, (Error) value); return;
            case 9: IntegrationUtilsGoogle.completeExceptionallyWithError(future, (Error) value); return;
            case 10: WebUtils.completeWithError(future, (Error) value); return;
            default: PrivonorEventManager.completeWithError(future, (Error) value); return;
        }
    }
}
