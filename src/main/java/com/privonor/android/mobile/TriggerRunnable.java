/*
 * A Runnable that holds one untyped target and runs one of ten actions on it, chosen by variant.
 * Variant 0 calls trigger on a CachedTrigger directly. The other variants pass the target to
 * static methods in BillingClientGooglePlayFactory, BillingClientImplPrivonor or
 * IBillingClientImplGooglePlay. The target's expected type changes with each variant and is cast
 * only when run is called.
 */
package com.privonor.android.mobile;

import java.util.Optional;

public final class TriggerRunnable implements Runnable {
    public final Object target;
    public final /* synthetic */ int variant;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            // This is the only case that calls an instance method on the target rather than a
            // static helper.
            case 0:
                ((CachedTrigger) this.target).trigger();
                return;
            case 1:
                BillingClientGooglePlayFactory.runIfPresent((Optional) this.target);
                return;
            case 2:
                // Variants 2, 4, 7 and 8 each receive a response listener of a different type.
                BillingClientImplPrivonor.accessNotifyBillingConfigNotSupported((BillingConfigResponseListener) this.target);
                return;
            case 3:
                BillingClientImplPrivonor.accessLogWrongStateForProductDetails((IBillingConnectionStatePrivonor) this.target);
                return;
            case 4:
                BillingClientImplPrivonor.accessRespondToPurchaseHistoryQuery((PurchaseHistoryResponseListener) this.target);
                return;
            case 5:
                BillingClientImplPrivonor.runClientTask((BillingClientImplPrivonor) this.target);
                return;
            case 6:
                BillingClientImplPrivonor.accessLogQueryPurchasesError((Error) this.target);
                return;
            case 7:
                BillingClientImplPrivonor.accessRespondAcknowledgeNotSupported((AcknowledgePurchaseResponseListener) this.target);
                return;
            case 8:
                BillingClientImplPrivonor.accessOnProductDetailsUnavailable((ProductDetailsResponseListener) this.target);
                return;
            default:
                // Any variant outside 0 through 8 lands here and needs an
                // IAuthenticationTokenCallback target.
                IBillingClientImplGooglePlay.notifyAuthenticationToken((IAuthenticationTokenCallback) this.target);
                return;
        }
    }

    public /* synthetic */ TriggerRunnable(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}
