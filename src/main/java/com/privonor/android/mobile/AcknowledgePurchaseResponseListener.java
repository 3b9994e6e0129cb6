package com.privonor.android.mobile;

import androidx.annotation.NonNull;

/** Hears the end of an acknowledgement. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult);
}
