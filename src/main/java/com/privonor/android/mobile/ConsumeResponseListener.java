package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Hears the end of a consume; the token is the consumed purchase's, null on failure. */
public interface ConsumeResponseListener {
    void onConsumeResponse(@NonNull BillingResult billingResult, @Nullable String purchaseToken);
}
