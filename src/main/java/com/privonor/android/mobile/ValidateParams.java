/*
 * Carries the purchase token for a validation request. An instance can be made directly with the
 * constructor, or through a Builder that refuses to build until a token has been set.
 */
package com.privonor.android.mobile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AnyThread
public final class ValidateParams {
    @NonNull private final String purchaseToken;

    @NonNull
    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public static final class Builder {
        @Nullable private String purchaseToken;

        @NonNull
        public ValidateParams build() {
            // Only null is rejected here, so any non-null token passes whatever its content. build
            // can be called repeatedly, and each call makes a new object.
            if (this.purchaseToken != null) {
                return new ValidateParams(this.purchaseToken);
            } else {
                throw new IllegalArgumentException(
                    "Purchase token is required to build ValidateParams"
                );
            }
        }

        @NonNull
        public ValidateParams.Builder setPurchaseToken(@NonNull final String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        private Builder() {}
    }

    @NonNull
    public static ValidateParams.Builder newBuilder() {
        return new ValidateParams.Builder();
    }

    public ValidateParams(@NonNull final String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
