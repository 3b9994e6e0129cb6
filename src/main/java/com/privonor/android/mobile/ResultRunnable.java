/*
 * A Runnable that defers one static call on a stored BillingResult. Variant 0 calls
 * logBillingFlowResult, and any other variant calls handleBillingResult.
 */
package com.privonor.android.mobile;

public final class ResultRunnable implements Runnable {
    public final BillingResult result;
    public final /* synthetic */ int variant;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                BillingClientImplPrivonor.logBillingFlowResult(this.result);
                return;
            default:
                BillingClientImplPrivonor.handleBillingResult(this.result);
                return;
        }
    }

    /**
     * The reference is stored as given, so the deferred call sees the same result object.
     */
    public /* synthetic */ ResultRunnable(BillingResult billingResult, int variant) {
        this.variant = variant;
        this.result = billingResult;
    }
}
