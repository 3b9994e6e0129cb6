package com.privonor.android.mobile;

import androidx.annotation.NonNull;

/** Hears the end of a billing client's connection setup. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(@NonNull BillingResult billingResult);
}
