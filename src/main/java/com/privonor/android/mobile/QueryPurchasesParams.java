package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.CoroutineErrors;

/**
 * Encapsulates the query parameters for querying purchases.
 */
public class QueryPurchasesParams {
    /**
     * Builder for {@link QueryPurchasesParams}
     */
    public static final class Builder {
        @Nullable private String productType;

        /**
         * Set the product type.
         *
         * @param productType the product type to query for.
         * @return builder
         */
        @NonNull
        public Builder setProductType(@NonNull String productType) {
            // May be called again, and the last value wins.
            this.productType = productType;
            return this;
        }

        /**
         * Returns a new {@link QueryPurchasesParams} created from parameters set in this builder.
         */
        @NonNull
        public QueryPurchasesParams build() {
            // productType is required. Any non-null string is accepted, including an empty one.
            if (productType == null) {
                CoroutineErrors.fail("Product type must be set!");
                return null;
            }
            QueryPurchasesParams params = new QueryPurchasesParams(productType);
            return params;
        }
    }

    /**
     * Instances are only created through Builder.build, after the product type check.
     */
    private QueryPurchasesParams(@NonNull String productType) {
        this.productType = productType;
    }

    /**
     * Create a new instance of builder.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns the product type.
     */
    @NonNull
    public String getProductType() {
        return productType;
    }

    @NonNull private final String productType;
}
