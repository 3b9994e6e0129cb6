/*
 * Routes a value given to accept into one of twelve static completion helpers. Each helper
 * receives the captured future first and the accepted value second. The selector set at
 * construction fixes which helper runs, so an instance completes only its own future, and always
 * along the same path.
 */
package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public final class CompletionConsumer implements Consumer {
    public final int selector;
    /**
     * The future that every branch passes to its target. It is the only state captured besides the
     * selector.
     */
    public final CompletableFuture future;

    public CompletionConsumer(CompletableFuture future, int selector) {
        this.selector = selector;
        this.future = future;
    }

    @Override
    public final void accept(Object obj) {
        // Selector 0 passes the value without a cast, so it accepts any object. Selector 1 casts
        // to Void, which only null satisfies. The other branches cast to BillingResult, Either or
        // Error, and throw ClassCastException on a value of another type.
        switch (this.selector) {
            case 0: {
                AsyncRetryScheduler.completeWithValue(this.future, obj);
                return;
            }
            case 1: {
                BillingClientImplPrivonor.completeOnVoid(this.future, (Void)obj);
                return;
            }
            case 2: {
                BillingClientImplPrivonor.completeLaunchBillingFlow(this.future, (BillingResult)obj);
                return;
            }
            case 3: {
                BillingClientImplPrivonor.validateErrorFuture(this.future, (Error)obj);
                return;
            }
            case 4: {
                BillingClientImplPrivonor.completeLaunchFuture(this.future, (BillingResult)obj);
                return;
            }
            case 5: {
                BillingClientImplPrivonor$1.completeWithBillingResult(this.future, (BillingResult)obj);
                return;
            }
            case 6: {
                BillingClientImplPrivonor$2.completeFuture(this.future, (Either)obj);
                return;
            }
            case 7: {
                GooglePlayBillingClientReflector.completeWithError(this.future, (Error)obj);
                return;
            }
            case 8: {
                IntegrationUtilsGoogle.completeEmptyWithStoreError(this.future, (Error)obj);
                return;
            }
            case 9: {
                IntegrationUtilsGoogle.completeEmptyWithError(this.future, (Error)obj);
                return;
            }
            case 10: {
                WebUtils.completeWithError(this.future, (Error)obj);
                return;
            }
            // Any selector above 10 or below 0 lands here and expects an Error.
            default: {
                PrivonorEventManager.failFuture(this.future, (Error) obj);
                return;
            }
        }
    }
}
