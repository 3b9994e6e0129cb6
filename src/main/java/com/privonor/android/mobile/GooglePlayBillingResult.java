/*
 * Wraps a Play Billing library result and classifies its response code. isSuccessful and
 * isRecoverable each test the wrapped code against a fixed, unmodifiable list. toBillingResult
 * copies the code and debug message into the module's own BillingResult. Instances hold one final
 * reference and share only the two static lists.
 */
package com.privonor.android.mobile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class GooglePlayBillingResult {
    @NonNull
    private final com.android.billingclient.api.BillingResult nativeBillingResult;
    /**
     * Only OK counts as success, so any other code makes isSuccessful return false, including a
     * recoverable one.
     */
    @NonNull
    private static final List<Integer> SUCCESSFUL_RESPONSE_CODES = Collections.unmodifiableList(
            new ArrayList<Integer>(1) {{
                add(BillingClient.BillingResponseCode.OK);
            }});
    /**
     * Disconnection and network errors are grouped as recoverable. A result can be neither
     * successful nor recoverable, for example ERROR.
     */
    @NonNull
    private static final List<Integer> RECOVERABLE_RESPONSE_CODES = Collections.unmodifiableList(
            new ArrayList<Integer>(2) {{
                add(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
                add(BillingClient.BillingResponseCode.NETWORK_ERROR);
            }});

    public GooglePlayBillingResult(@NonNull com.android.billingclient.api.BillingResult nativeBillingResult) {
        this.nativeBillingResult = nativeBillingResult;
    }

    @AnyThread
    @NonNull
    public static GooglePlayBillingResult of(@NonNull com.android.billingclient.api.BillingResult billingResult) {
        return new GooglePlayBillingResult(billingResult);
    }

    @NonNull
    public com.android.billingclient.api.BillingResult getNativeBillingResult() {
        return nativeBillingResult;
    }

    @AnyThread
    private boolean isAnyOf(@NonNull List<Integer> responseCodes) {
        return responseCodes.stream()
                .anyMatch(
                        responseCode -> hasResponseCode(this, responseCode)
                );
    }

    static boolean hasResponseCode(GooglePlayBillingResult result, Integer responseCode) {
        // The Integer is unboxed, so numeric values are compared rather than object identity. A
        // null responseCode would throw during unboxing.
        return responseCode == result.getNativeBillingResult().getResponseCode();
    }

    @AnyThread
    public boolean isRecoverable() {
        return isAnyOf(RECOVERABLE_RESPONSE_CODES);
    }

    @AnyThread
    public boolean isSuccessful() {
        return isAnyOf(SUCCESSFUL_RESPONSE_CODES);
    }

    public BillingResult toBillingResult() {
        return BillingResult.create(
                getNativeBillingResult().getResponseCode(),
                getNativeBillingResult().getDebugMessage()
        );
    }
}
