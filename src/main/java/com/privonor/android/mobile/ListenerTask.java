/*
 * Packages one of ten deferred callbacks as a Runnable, each taking the single captured target;
 * kind decides both which static method runs and what the target must be, for example a
 * CachedTrigger for 0, an Optional for 1, the client itself for 5, an Error for 6, and an
 * IAuthenticationTokenCallback for any kind above 8 or below 0.
 */
package com.privonor.android.mobile;

import java.util.Optional;

public final class ListenerTask implements Runnable {

    // selects which callback runs
    public final int kind;
    public final Object target;

    public ListenerTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The target is cast only here, so a target that does not match kind fails when the task
        // executes, not when it is built.
        switch (kind) {
            case 0:
                ((CachedTrigger)target).trigger();
                break;
            case 1:
                BillingClientGooglePlayFactory.runIfPresent((Optional) target);
                break;
            case 2:
                BillingClientImplPrivonor.accessNotifyBillingConfigNotSupported((BillingConfigResponseListener) target);
                break;
            case 3:
                BillingClientImplPrivonor.accessLogWrongStateForProductDetails((IBillingConnectionStatePrivonor) target);
                break;
            case 4:
                BillingClientImplPrivonor.accessRespondToPurchaseHistoryQuery((PurchaseHistoryResponseListener) target);
                break;
            case 5:
                BillingClientImplPrivonor.runClientTask((BillingClientImplPrivonor)target);
                break;
            case 6:
                BillingClientImplPrivonor.accessLogQueryPurchasesError((Error) target);
                break;
            case 7:
                BillingClientImplPrivonor.accessRespondAcknowledgeNotSupported((AcknowledgePurchaseResponseListener) target);
                break;
            case 8:
                BillingClientImplPrivonor.accessOnProductDetailsUnavailable((ProductDetailsResponseListener) target);
                break;
            default:
                IBillingClientImplGooglePlay.notifyTokenUnavailable((IAuthenticationTokenCallback) target);
                break;
        }
    }
}
