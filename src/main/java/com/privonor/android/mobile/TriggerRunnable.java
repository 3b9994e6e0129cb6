package com.privonor.android.mobile;

import java.util.Optional;

/**
 * The variant fixes the target's type, from a CachedTrigger (0) to an IAuthenticationTokenCallback
 * (9 and any unlisted value). A mismatch throws ClassCastException only when run, not on
 * construction.
 */
public final class TriggerRunnable implements Runnable {
    public final Object target;
    public final /* synthetic */ int variant;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                ((CachedTrigger) this.target).trigger();
                return;
            case 1:
                BillingClientGooglePlayFactory.runIfPresent((Optional) this.target);
                return;
            case 2:
                BillingClientImplPrivonor.getBillingConfigCallback((BillingConfigResponseListener) this.target);
                return;
            case 3:
                BillingClientImplPrivonor.queryProductDetailsWithState((IBillingConnectionStatePrivonor) this.target);
                return;
            case 4:
                BillingClientImplPrivonor.queryPurchaseHistoryCallback((PurchaseHistoryResponseListener) this.target);
                return;
            case 5:
                BillingClientImplPrivonor.runClientTask((BillingClientImplPrivonor) this.target);
                return;
            case 6:
                // Here the target is an Error rather than a listener or client.
                BillingClientImplPrivonor.queryPurchasesFailure((Error) this.target);
                return;
            case 7:
                BillingClientImplPrivonor.acknowledgePurchaseCallback((AcknowledgePurchaseResponseListener) this.target);
                return;
            case 8:
                BillingClientImplPrivonor.queryProductDetailsCallback((ProductDetailsResponseListener) this.target);
                return;
            default:
                IBillingClientImplGooglePlay.notifyAuthenticationToken((IAuthenticationTokenCallback) this.target);
                return;
        }
    }

    public /* synthetic */ TriggerRunnable(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }
}
