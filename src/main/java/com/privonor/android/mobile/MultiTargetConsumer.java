/*
 * Sends one accepted value to one of twenty one-argument static methods chosen by the selector. It
 * captures no state besides the selector. The expected type depends on the branch: most take a
 * String, selectors 1, 3, 4, 6, 7 and 18 take a StartStopWatch, and selectors 9 and 10 take a
 * CurrencyFormatter and an AuthToken.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

public final class MultiTargetConsumer implements Consumer {
    public final int selector;

    /**
     * Since the selector is the only state, any two instances with the same selector behave
     * identically and can be used interchangeably.
     */
    public MultiTargetConsumer(int selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(Object obj) {
        // A null argument passes every cast here, so whether null is tolerated depends on the
        // target method.
        switch (this.selector) {
            case 0: {
                BillingClientImplPrivonor.logLaunchBillingMessage((String) obj);
            } return;
            case 1: {
                BillingClientImplPrivonor.logConsumeTimer((StartStopWatch) obj);
            } return;
            case 2: {
                BillingClientImplPrivonor.logConnectionMessage((String) obj);
            } return;
            case 3: {
                BillingClientImplPrivonor.stopQueryProductDetailsWatch((StartStopWatch) obj);
            } return;
            case 4: {
                BillingClientImplPrivonor.logQueryProductDetailsTiming((StartStopWatch) obj);
            } return;
            case 5: {
                BillingClientImplPrivonor.logValidate((String) obj);
            } return;
            case 6: {
                BillingClientImplPrivonor.onStopWatch((StartStopWatch) obj);
            } return;
            case 7: {
                BillingClientImplPrivonor.stopLaunchWatch((StartStopWatch) obj);
            } return;
            case 8: {
                BillingClientImplPrivonor.logLaunchBilling((String) obj);
            } return;
            case 9: {
                CurrencyFormatter.logReferenceFormatter((CurrencyFormatter) obj);
            } return;
            case 10: {
                IAuthenticatorPrivonorWithOAuth2.logAuthToken((AuthToken) obj);
            } return;
            case 11: {
                LoginPrivonorWidget$2.logProxyClosedDebug((String) obj);
            } return;
            case 12: {
                LoginPrivonorWidget$2.logProxyOpenedDebug((String) obj);
            } return;
            case 13: {
                LoginPrivonorWidget$2$1.logAuthStartedDebug((String) obj);
            } return;
            case 14: {
                LoginPrivonorWidget$2$2.logAuthErrorDebug((String) obj);
            } return;
            case 15: {
                LoginPrivonorWidget$2$2.logAuthSuccessDebug((String) obj);
            } return;
            case 16: {
                LoginPrivonorWidget$2$2.logAuthCancelledDebug((String) obj);
            } return;
            case 17: {
                PrivonorPurchaseManagerInventory.logDebug((String) obj);
            } return;
            case 18: {
                PrivonorPurchaseManagerInventory.stopFetchWatch((StartStopWatch) obj);
            } return;
            // Any selector other than 0 to 18 reaches this branch, so a mistyped selector routes
            // here instead of failing.
            default: {
                PrivonorPurchaseManagerInventory.logVerbose((String) obj);
            } return;
        }
    }
}
