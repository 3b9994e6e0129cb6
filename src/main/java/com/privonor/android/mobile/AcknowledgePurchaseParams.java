/*
 * Parameter holder built through its nested Builder: both constructors are private, so callers get
 * a Builder from newBuilder, set the token and call build.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Parameters required to acknowledge the purchase
 */
@SuppressWarnings({"unused", "WeakerAccess"})
final class AcknowledgePurchaseParams {

    /**
     * Constructs the object of {@link Builder}
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder for {@link AcknowledgePurchaseParams}
     */
    public static final class Builder {
        /**
         * Stays null until setPurchaseToken is called.
         */
        @Nullable
        public String purchaseToken;

        /**
         * Sets the purchase token
         * @param purchaseToken token of purchase
         * @return instance of {@link Builder} for chaining
         */
        @NonNull
        public Builder setPurchaseToken(@NonNull String purchaseToken) {
            // Repeated calls overwrite the token, so the last value set is the one kept.
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Builds {@link AcknowledgePurchaseParams} object
         * @return parameters for acknowledging a purchase
         */
        @NonNull
        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }

        /**
         * Private, so newBuilder is the only way to get a Builder.
         */
        private Builder() {}
    }

    // Private, so instances come only from Builder.build.
    private AcknowledgePurchaseParams() {}
}
