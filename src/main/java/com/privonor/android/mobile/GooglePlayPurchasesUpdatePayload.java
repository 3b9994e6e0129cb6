package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/** A purchases update from Google Play Billing, held until its sink has a callback. */
final class GooglePlayPurchasesUpdatePayload {
    @NonNull
    public final com.android.billingclient.api.BillingResult billingResult;
    @Nullable
    public final List<com.android.billingclient.api.Purchase> purchases;

    GooglePlayPurchasesUpdatePayload(@NonNull com.android.billingclient.api.BillingResult billingResult,
                                     @Nullable List<com.android.billingclient.api.Purchase> purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }
}
