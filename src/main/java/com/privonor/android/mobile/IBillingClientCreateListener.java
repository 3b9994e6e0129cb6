package com.privonor.android.mobile;

import androidx.annotation.NonNull;

/** Hears the end of BillingClient.Builder.build: the client, or why none could be built. */
public interface IBillingClientCreateListener {
    void onBillingClientCreated(@NonNull BillingClient billingClient);

    void onBillingClientCreateFailed(@NonNull BillingResult billingResult);
}
