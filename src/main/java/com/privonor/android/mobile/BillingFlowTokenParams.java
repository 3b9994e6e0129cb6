/*
 * Collects the inputs for a billing flow that starts from a payment token rather than from product
 * details. Builder setters store values as given, and build() trims the token and hands it to
 * NonEmptyString.of. An instance holds the NonEmptyString that call produced, and when the call
 * yields nothing, build() logs and returns null.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Optional;

import unnamed.Logger;

public final class BillingFlowTokenParams {

    @NonNull
    private final NonEmptyString paymentTokenNe;
    @Nullable
    private final String developerPayload;
    /**
     * Null means no override was set; the getter returns it unchanged to whatever reads it.
     */
    @Nullable
    private final Boolean invokePurchasesUpdatedIfOrderIdMissingOverride;
    @Nullable
    private final BillingFlowCanceller canceller;

    private BillingFlowTokenParams(@NonNull NonEmptyString paymentTokenNe, @Nullable String developerPayload, @Nullable Boolean invokePurchasesUpdatedIfOrderIdMissingOverride, @Nullable BillingFlowCanceller canceller) {
        this.paymentTokenNe = paymentTokenNe;
        this.developerPayload = developerPayload;
        this.invokePurchasesUpdatedIfOrderIdMissingOverride = invokePurchasesUpdatedIfOrderIdMissingOverride;
        this.canceller = canceller;
    }

    /**
     * Public counterpart of the private constructor; its last int is not read.
     */
    public BillingFlowTokenParams(NonEmptyString nonEmptyString, String developerPayload, Boolean bool, BillingFlowCanceller billingFlowCanceller, int unused) {
        this(nonEmptyString, developerPayload, bool, billingFlowCanceller);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder(0);
    }

    @Nullable
    public BillingFlowCanceller getCanceller() {
        return this.canceller;
    }

    @Nullable
    public String getDeveloperPayload() {
        return this.developerPayload;
    }

    @Nullable
    public Boolean getInvokePurchasesUpdatedIfOrderIdMissingOverride() {
        return this.invokePurchasesUpdatedIfOrderIdMissingOverride;
    }

    @NonNull
    public String getPaymentToken() {
        // Returns the string held by the NonEmptyString, which was made from the trimmed token.
        return this.paymentTokenNe.getString();
    }

    public static final class Builder {

        @Nullable
        private String developerPayload;
        @Nullable
        private Boolean invokePurchasesUpdatedIfOrderIdMissingOverride;
        @Nullable
        private BillingFlowCanceller canceller;
        @Nullable
        private String paymentToken;

        private Builder() {
        }

        public Builder(int unused) {
            this();
        }

        @NonNull
        public BillingFlowTokenParams build() throws IllegalArgumentException {
            String paymentToken = this.paymentToken;
            // Trimming before the check drops surrounding spaces, and a null token is passed on as
            // null. Example: "  abc " is handed to NonEmptyString.of as "abc".
            Optional<NonEmptyString> maybeNe = NonEmptyString.of(paymentToken != null ? paymentToken.trim() : null);
            if (maybeNe.isPresent()) {
                return new BillingFlowTokenParams(maybeNe.get(), this.developerPayload, this.invokePurchasesUpdatedIfOrderIdMissingOverride, this.canceller, 0);
            }
            Logger.error("Payment token is required");
            return null;
        }

        @NonNull
        public Builder setCanceller(@Nullable BillingFlowCanceller canceller) {
            this.canceller = canceller;
            return this;
        }

        @NonNull
        public Builder setDeveloperPayload(@Nullable String developerPayload) {
            // Unlike BillingFlowParams.Builder, an empty payload is kept as "" rather than turned
            // into null.
            this.developerPayload = developerPayload;
            return this;
        }

        @NonNull
        public Builder setInvokePurchasesUpdatedIfOrderIdMissingOverride(@Nullable Boolean value) {
            this.invokePurchasesUpdatedIfOrderIdMissingOverride = value;
            return this;
        }

        @NonNull
        public Builder setPaymentToken(@NonNull String paymentToken) {
            // Not checked here; validation waits until build().
            this.paymentToken = paymentToken;
            return this;
        }
    }
}
