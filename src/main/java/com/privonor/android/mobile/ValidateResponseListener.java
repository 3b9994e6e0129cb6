package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Hears the end of a validation; the token is the validated purchase's, null on failure. */
public interface ValidateResponseListener {
    void onValidateResponse(@NonNull BillingResult billingResult, @Nullable String purchaseToken);
}
