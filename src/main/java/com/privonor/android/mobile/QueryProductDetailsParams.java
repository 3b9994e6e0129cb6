/*
 * Checks and holds a list of products to query details for, and derives a cached int signature
 * from it. Product.Builder checks each product's id and type, Builder checks that the list is
 * non-empty and of one type, and the private constructor stores it. getSignature hashes the first
 * product's type plus all product ids once, under a lock, then reuses that value.
 */
package com.privonor.android.mobile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import unnamed.CoroutineErrors;

/**
 * The class which encapsulates QueryProductDetailsParams fields.
 */
public final class QueryProductDetailsParams {

    /**
     * Wraps the signature int: hashCode is the value itself and toString is lowercase hex, so 255
     * gives "ff".
     */
    public static final class Signature {
        public final int signature;

        public Signature(final int signature) {
            this.signature = signature;
        }

        @Override
        public int hashCode() {
            return signature;
        }

        @Override
        public String toString() {
            return String.format("%x", signature);
        }
    }
    /** Product of product details for querying.
     * This represents the product and its associated product type. */
    public static final class Product {

        @NonNull private final String productId;
        @NonNull private final String productType;

        public Product(@NonNull String productId, @NonNull String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        @NonNull
        public static Builder newBuilder() {
            return new Builder();
        }

        /** Returns the product id of product. */
        @NonNull
        public String getProductId() {
            return productId;
        }

        /** Returns the product type of product. */
        @NonNull
        public String getProductType() {
            return productType;
        }

        @Override
        public int hashCode() {
            // Hashes the id and type joined into one string, so equal pairs hash equally.
            return (this.productId + this.productType).hashCode();
        }

        /** Builder to build Product. */
        public static final class Builder {

            private String productId;
            private String productType;

            private Builder() {
            }

            /**
             * Product id of product to be queried.
             *
             * @param productId String
             * @return builder
             */
            @NonNull
            public Builder setProductId(@NonNull String productId) {
                this.productId = productId;
                return this;
            }

            /**
             * Product type of product to be queried.
             *
             * @param productType String
             * @return builder
             */
            @NonNull
            @SuppressWarnings("unused")
            public Builder setProductType(@NonNull String productType) {
                this.productType = productType;
                return this;
            }

            /**
             * Returns a Product object.
             *
             * @return Product
             */
            @NonNull
            public Product build() {
                // Each failure is reported through CoroutineErrors.fail, and null is returned if
                // that call returns. "first_party" is refused because this builder has no field
                // for the serialized doc id that type needs.
                if (productId == null) {
                    CoroutineErrors.fail("Product id must be provided.");
                    return null;
                }
                if (productType == null) {
                    CoroutineErrors.fail("Product type must be provided.");
                    return null;
                } else if (productType.equals("first_party")) {
                    CoroutineErrors.fail("Serialized doc id must be provided for first party products.");
                    return null;
                }
                return new Product(productId, productType);
            }
        }
    }

    /** Builder for Querying products. */
    public static final class Builder {

        private List<Product> productList;

        private Builder() {
        }

        /**
         * Set the list of product of type {@link Product}
         *
         * @param productList the products to query
         * @return builder
         */
        @NonNull
        public Builder setProductList(@NonNull List<Product> productList) {
            this.productList = productList;
            return this;
        }

        /**
         * Returns a QueryProductDetailsParams instance.
         *
         * @return QueryProductDetailsParams
         */
        @NonNull
        public QueryProductDetailsParams build() {
            // A null or empty list is refused, so later reads of the first product always find
            // one.
            if (productList == null || productList.isEmpty()) {
                CoroutineErrors.fail(
                    "Product list cannot be empty.");
                return null;
            }

            // The first product's type is the reference, and "play_pass_subs" products are exempt.
            // [subs, play_pass_subs, subs] passes and [inapp, subs] fails. A list starting with
            // play_pass_subs needs every other entry to be play_pass_subs too.
            String productType = productList.get(0).getProductType();
            boolean hasDifferentProductType = productList.stream()
                .anyMatch(product -> isOtherProductType(productType, product));
            if (hasDifferentProductType) {
                CoroutineErrors.fail("All products should be of the same product type.");
                return null;
            }

            final QueryProductDetailsParams queryProductDetailsParams =
                new QueryProductDetailsParams(productList);
            return queryProductDetailsParams;
        }

        private static boolean isOtherProductType(final String productTypeToKeep,
                                                  final Product product) {
            final String currentProductType = product.getProductType();
            return !currentProductType.equals("play_pass_subs")
                    && !currentProductType.equals(productTypeToKeep);
        }
    }

    private QueryProductDetailsParams(@NonNull List<Product> productList) {
        this.productList = productList;
    }

    @AnyThread
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @AnyThread
    @NonNull
    public List<Product> getProductList() {
        return productList;
    }

    /** Returns the type of products to query. */
    @AnyThread
    @NonNull
    public String getProductType() {
        // Safe to index because build refuses an empty list. When the first product is
        // play_pass_subs, all the rest are as well.
        return productList.get(0).getProductType();
    }

    /**
     * Guards the one-time computation of signature. The volatile field lets readers skip the lock
     * once it is set.
     */
    @NonNull
    private final Object signatureLock = new Object();

    @Nullable
    private volatile Signature signature;

    private static String buildSignatureString(final QueryProductDetailsParams params,
                                               final Product firstProduct) {
        // Formats as "type;ids", with the ids joined by ListUtils.reduceToString.
        return String.format("%s;%s", firstProduct.getProductType(),
            ListUtils.reduceToString(params.productList, Product::getProductId));
    }

    @AnyThread
    @NonNull
    public Signature getSignature() {
        // Double-checked caching: the volatile read avoids locking after the first call, and the
        // second check inside the lock stops two threads from both computing. Objects.hash of the
        // one string gives 31 plus its hashCode, and an empty list would give 0.
        final Signature cachedSignature = this.signature;
        if (cachedSignature == null) {
            synchronized (this.signatureLock) {
                if (this.signature == null) {
                    final Optional<Product> firstProduct = productList.stream().findFirst();
                    this.signature =
                        new Signature(
                            firstProduct
                                .map(product -> QueryProductDetailsParams
                                                    .buildSignatureString(this, product))
                                .map(Objects::hash)
                                .orElse(0));
                }
                return this.signature;
            }
        }
        return cachedSignature;
    }

    /**
     * Set once in the constructor, and build ensures it holds at least one product.
     */
    @NonNull
    private final List<Product> productList;
}
