/*
 * Carries the purchase token for a consume call. The Builder rejects only a null token, logging
 * and returning null from build(); the public constructor takes any token without checks.
 */
package com.privonor.android.mobile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Logger;

/**
 * Encapsulates the parameter required to consume a product.
 */
@AnyThread
public final class ConsumeParams {

    @NonNull
    private final String purchaseToken;

    /**
     * Constructs the ConsumeParams with given purchase token.
     *
     * @param token A purchase token.
     */
    public ConsumeParams(@NonNull String token) {
        // No check is made, so an empty token is stored as given.
        this.purchaseToken = token;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder(0);
    }

    @NonNull
    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    /**
     * Builder for ConsumeParams objects.
     */
    public static final class Builder {

        @Nullable
        private String purchaseToken;

        private Builder() {
            this.purchaseToken = null;
        }

        public Builder(int unused) {
            this();
        }

        /**
         * Creates a ConsumeParams object from the provided parameters.
         */
        @NonNull
        public ConsumeParams build() {
            // Only null is rejected; an empty string still yields ConsumeParams.
            String token = this.purchaseToken;
            if (token != null) {
                return new ConsumeParams(token);
            }
            Logger.error("Purchase token is required to build ConsumeParams");
            return null;
        }

        @NonNull
        public Builder setPurchaseToken(@NonNull String purchaseToken) {
            // A later call replaces the earlier token.
            this.purchaseToken = purchaseToken;
            return this;
        }
    }
}
