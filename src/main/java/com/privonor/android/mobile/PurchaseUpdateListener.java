package com.privonor.android.mobile;

import com.android.billingclient.api.UserChoiceBillingListener;
import com.android.billingclient.api.UserChoiceDetails;

import java.util.List;

/**
 * The delegate's required type depends on which callback runs. Purchase updates and user choice
 * need a CachedSinkWithPayload, and the interrupt check needs a BillingClientImplPrivonor. An
 * instance works only for the callbacks its delegate matches.
 */
public final class PurchaseUpdateListener implements com.android.billingclient.api.PurchasesUpdatedListener, UserChoiceBillingListener, PrivonorPurchaseManagerInventory.ICheckIfInterruptedCallback {
    public final Object delegate;

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List list) {
        BillingClientGooglePlayFactory.addPurchasesUpdatedListener((CachedSinkWithPayload) this.delegate, billingResult, list);
    }

    @Override // com.privonor.android.mobile.PrivonorPurchaseManagerInventory.ICheckIfInterruptedCallback
    public final boolean onCheckIfInterrupted(int totalItemsFetched, int maxItemsPerPage, String tag) {
        return BillingClientImplPrivonor.isAuthenticateResponse((BillingClientImplPrivonor) this.delegate, totalItemsFetched, maxItemsPerPage, tag);
    }

    @Override // com.android.billingclient.api.UserChoiceBillingListener
    public final void userSelectedAlternativeBilling(UserChoiceDetails userChoiceDetails) {
        BillingClientGooglePlayFactory.addUserChoiceDetailsListener((CachedSinkWithPayload) this.delegate, userChoiceDetails);
    }

    public PurchaseUpdateListener(Object delegate) {
        this.delegate = delegate;
    }
}
