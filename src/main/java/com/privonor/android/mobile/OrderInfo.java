/*
 * Immutable holder for one order's data: a numeric id, an access token, a non-empty SKU, an
 * optional developer payload, optional external transaction, profile and account ids, and the
 * payments activity config. Every field is final and set once in the constructor.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.payments.data.AccessToken;

final class OrderInfo {
    public final long orderId;
    @NonNull public final AccessToken accessToken;
    @NonNull public final NonEmptyString skuNe;
    @Nullable public final String developerPayload;
    @Nullable public final String externalTransactionId;
    @Nullable public final String obfuscatedProfileId;
    @Nullable public final String obfuscatedAccountId;
    @NonNull public final ConfigWithoutIntegration.Payments.Activity activity;

    /**
     * Parameters take the account id before the profile id, which is the reverse of the field
     * order, so positional callers must pass them in this order.
     */
    public OrderInfo(long orderId, @NonNull AccessToken accessToken, @NonNull NonEmptyString skuNe, @Nullable String developerPayload, @Nullable String externalTransactionId, @Nullable String obfuscatedAccountId, @Nullable String obfuscatedProfileId, @NonNull ConfigWithoutIntegration.Payments.Activity activity) {
        this.orderId = orderId;
        this.accessToken = accessToken;
        this.skuNe = skuNe;
        this.developerPayload = developerPayload;
        this.externalTransactionId = externalTransactionId;
        this.obfuscatedProfileId = obfuscatedProfileId;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.activity = activity;
    }
}
