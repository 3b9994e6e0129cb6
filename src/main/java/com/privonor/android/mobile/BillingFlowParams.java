/*
 * Holds the inputs for launching a billing flow and checks them when the flow params are built. A
 * caller fills BillingFlowParams.Builder: setProductDetailsParamsList stores a copy of a non-empty
 * list, and build() hands that stored list to buildParams. The final assembly happens in buildParams, which is also reachable through
 * buildFromList. buildParams holds every entry after the first to the first entry's product type
 * and package display name. SubscriptionUpdateParams and ProductDetailsParams have their own
 * builders, and several builders here log and return null instead of throwing when a required
 * value is missing.
 */
package com.privonor.android.mobile;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import java.util.Objects;
import unnamed.Logger;

/**
 * Class encapsulating a set of parameters used to launch a billing flow.
 */
public final class BillingFlowParams {

    /**
     * Defaults to false when the builder's setter is never called.
     */
    final boolean isOfferPersonalized;
    @Nullable
    final String obfuscatedAccountId;
    @Nullable
    final String obfuscatedProfileId;
    /**
     * Holds the list exactly as passed to the constructor, which neither copies nor checks it, so
     * every same-type and same-package check happens in the builder.
     */
    @NonNull
    final List<ProductDetailsParams> productDetailsParamsList;
    /**
     * Built from the builder's SubscriptionUpdateParams.Builder at build time. It is null when
     * setSubscriptionUpdateParams was never called or when that builder's either/or check failed.
     */
    @Nullable
    final SubscriptionUpdateParams subscriptionUpdateParams;
    @Nullable
    final String developerPayload;
    @Nullable
    final String externalTransactionToken;
    @Nullable
    final String externalTransactionId;
    @Nullable
    final String trackingId;
    @Nullable
    final Integer paymentMethodId;
    @Nullable
    final BillingFlowCanceller canceller;

    /**
     * Stores every argument as given with no validation. Here externalTransactionId comes before
     * externalTransactionToken, the reverse of the field order, so positional callers must keep
     * that order.
     */
    public BillingFlowParams(boolean isOfferPersonalized, @Nullable String obfuscatedAccountId,
            @Nullable String obfuscatedProfileId, @NonNull List<ProductDetailsParams> productDetailsParamsList,
            @Nullable SubscriptionUpdateParams subscriptionUpdateParams, @Nullable String developerPayload,
            @Nullable String externalTransactionId, @Nullable String externalTransactionToken,
            @Nullable String trackingId, @Nullable Integer paymentMethodId, @Nullable BillingFlowCanceller canceller) {
        this.isOfferPersonalized = isOfferPersonalized;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
        this.productDetailsParamsList = productDetailsParamsList;
        this.subscriptionUpdateParams = subscriptionUpdateParams;
        this.developerPayload = developerPayload;
        this.externalTransactionId = externalTransactionId;
        this.externalTransactionToken = externalTransactionToken;
        this.trackingId = trackingId;
        this.paymentMethodId = paymentMethodId;
        this.canceller = canceller;
    }

    /**
     * Returns a BillingFlowParams.Builder instance.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @Nullable
    public BillingFlowCanceller getCanceller() {
        return this.canceller;
    }

    /**
     * Builder for BillingFlowParams objects.
     */
    public static final class Builder {

        @Nullable
        private BillingFlowCanceller canceller;
        /**
         * Kept as a builder rather than a finished value, so the old-token versus original-id rule
         * is checked only when buildParams runs, and a fresh SubscriptionUpdateParams is made on
         * each build.
         */
        @Nullable
        private SubscriptionUpdateParams.Builder subscriptionUpdateParamsBuilder;
        private boolean isOfferPersonalized = false;
        @Nullable
        private String obfuscatedAccountId = null;
        @Nullable
        private String obfuscatedProfileId = null;
        @Nullable
        private String developerPayload = null;
        @Nullable
        private String externalTransactionId = null;
        @Nullable
        private String externalTransactionToken = null;
        @Nullable
        private String trackingId = null;
        @Nullable
        private Integer paymentMethodId = null;
        /**
         * Empty until setProductDetailsParamsList stores a list that passes its filter; while
         * empty, build() ends in orElseThrow instead of reaching any list checks.
         */
        @NonNull
        private Optional<List<ProductDetailsParams>> maybeProductDetailsParamsList;

        private Builder() {
            this.maybeProductDetailsParamsList = Optional.empty();
        }

        /**
         * The public static methods here forward unchanged to private helpers of this builder,
         * giving code outside the class a way in.
         */
        public static boolean isListNonEmpty(List list) {
            return isNotEmptyList(list);
        }

        /**
         * Runs buildParams on the given builder's state with a list that need not be the one
         * stored by setProductDetailsParamsList.
         */
        public static BillingFlowParams buildFromList(Builder builder, List list) {
            return builder.buildParams(list);
        }

        public static IllegalArgumentException emptyListException() {
            return emptyListError();
        }

        public static Error validateProductDetails(String productType, String packageName, ProductDetailsParams productDetailsParams) {
            return checkProductDetails(productType, packageName, productDetailsParams);
        }

        public static List copyList(List list, List filteredList) {
            return copyOf(list, filteredList);
        }

        private static IllegalArgumentException emptyListError() {
            return new IllegalArgumentException("ProductDetailsParams list cannot be empty");
        }

        /**
         * The list must be non-null, since isEmpty is called on it directly.
         */
        private static boolean isNotEmptyList(List<?> list) {
            return !list.isEmpty();
        }

        /**
         * Returns a fresh ArrayList of list's elements, so later changes to the caller's list
         * don't reach the copy.
         */
        private static List<ProductDetailsParams> copyOf(List<ProductDetailsParams> list, List<ProductDetailsParams> filteredList) {
            return new ArrayList<>(list);
        }

        /**
         * Returns null when the entry is acceptable and an Error naming the first broken rule
         * otherwise; checks run in the order null entry, product type, package display name.
         * Example: with productType "typeA" and packageName "p", an entry of type "play_pass_subs"
         * and package "p" passes, one of type "typeB" fails on type, and one of type "typeA" with
         * package "q" fails on package.
         */
        private static Error checkProductDetails(String productType, String packageName, ProductDetailsParams productDetailsParams) {
            if (productDetailsParams == null) {
                return Error.forMessage("ProductDetailsParams cannot be null");
            }
            ProductDetails productDetails = productDetailsParams.getProductDetails();
            // A "play_pass_subs" entry is exempt from the same-type rule, but not from the package
            // rule below.
            if (!productDetails.getProductType().equals("play_pass_subs") && !productDetails.getProductType().equals(productType)) {
                return Error.forMessage("All products must have same ProductType");
            }
            if (!productDetails.getPackageDisplayName().equals(packageName)) {
                return Error.forMessage("All products must have the same package name");
            }
            return null;
        }

        /**
         * The first entry sets the product type and package name that all later entries are held
         * to. list.get(0) throws IndexOutOfBoundsException on an empty list, so callers must pass
         * at least one entry.
         */
        private BillingFlowParams buildParams(List list) {

            Optional<ProductDetails> maybeProductDetails = Optional.ofNullable((ProductDetailsParams) list.get(0))
                    .map(ProductDetailsParams::getProductDetails);
            if (maybeProductDetails.isPresent()) {
                ProductDetails productDetails = maybeProductDetails.get();
                String productType = productDetails.getProductType();
                String packageName = productDetails.getPackageDisplayName();
                // Each entry after the first is checked against the first entry's type and package
                // name (checkProductDetails), and the non-null results kept. The first one left is
                // reported, even if several entries fail.
                Optional firstError = list.stream()
                        .skip(1L)
                        .map(entry -> checkProductDetails(productType, packageName, (ProductDetailsParams) entry))
                        .filter(Objects::nonNull)
                        .findFirst();
                if (firstError.isPresent()) {
                    throw new IllegalArgumentException(((Error) firstError.get()).toString());
                }
                // The update builder is built again on every call, so a builder that is reused
                // after its settings change passes on the latest values.
                SubscriptionUpdateParams subscriptionUpdateParams = this.subscriptionUpdateParamsBuilder != null ? this.subscriptionUpdateParamsBuilder.build() : null;
                // The list placed in the result is the one passed in here, not a further copy.
                return new BillingFlowParams(this.isOfferPersonalized, this.obfuscatedAccountId, this.obfuscatedProfileId, list, subscriptionUpdateParams, this.developerPayload, this.externalTransactionId, this.externalTransactionToken, this.trackingId, this.paymentMethodId, this.canceller);
            }
            // Reached when the first entry is null or the mapping gave no ProductDetails; this
            // path logs and returns null rather than throwing.
            Logger.error("ProductDetailsParams cannot be null");
            return null;
        }

        /**
         * Creates a BillingFlowParams object with the given parameters.
         */
        @NonNull
        public BillingFlowParams build() {
            // When no list is stored, orElseThrow throws IllegalArgumentException. Otherwise
            // buildParams produces the result from the stored list.
            return (BillingFlowParams) this.maybeProductDetailsParamsList.map(list -> buildParams((List) list)).orElseThrow(IllegalArgumentException::new);
        }

        /**
         * Optional. Sets the canceller for the billing flow.
         *
         * @param billingFlowCanceller Defaults to null
         * @return This builder to create the params object
         */
        @NonNull
        public Builder setCanceller(@Nullable BillingFlowCanceller billingFlowCanceller) {
            this.canceller = billingFlowCanceller;
            return this;
        }

        /**
         * Optional. Sets the developer payload; an empty value is stored as null.
         *
         * @param developerPayload Defaults to null
         * @return This builder to create the params object
         */
        @NonNull
        public Builder setDeveloperPayload(@Nullable String developerPayload) {
            // TextUtils.isEmpty treats null and "" alike, so passing either clears an earlier
            // value, while a string of spaces is kept.
            this.developerPayload = TextUtils.isEmpty(developerPayload) ? null : developerPayload;
            return this;
        }

        /**
         * Optional. Sets the external transaction id; an empty value is stored as null.
         *
         * @param transactionId Defaults to null
         * @return This builder to create the params object
         */
        @NonNull
        public Builder setExternalTransactionId(@Nullable String transactionId) {
            this.externalTransactionId = TextUtils.isEmpty(transactionId) ? null : transactionId;
            return this;
        }

        /**
         * Optional. Sets the external transaction token; an empty value is stored as null.
         *
         * @param transactionToken Defaults to null
         * @return This builder to create the params object
         */
        @NonNull
        public Builder setExternalTransactionToken(@Nullable String transactionToken) {
            this.externalTransactionToken = TextUtils.isEmpty(transactionToken) ? null : transactionToken;
            return this;
        }

        /**
         * Optional. Forces the given payment method id.
         *
         * @param paymentMethodId Defaults to null
         * @return This builder to create the params object
         */
        @NonNull
        public Builder setForcePaymentMethodId(@Nullable Integer paymentMethodId) {
            // No range check is made; null clears a previously forced id.
            this.paymentMethodId = paymentMethodId;
            return this;
        }

        /**
         * Optional. Sets a flag true if the offer, intended to be purchased, is personalized.
         *
         * @param isOfferPersonalized Defaults to false
         * @return This builder to create the params object
         */
        @NonNull
        public Builder setIsOfferPersonalized(boolean isOfferPersonalized) {
            this.isOfferPersonalized = isOfferPersonalized;
            return this;
        }

        /**
         * Specifies an optional obfuscated string that is uniquely associated with the user's account in your app.
         * An empty value is stored as null.
         *
         * @param accountId Defaults to null
         * @return This builder to create the params object
         */
        @NonNull
        public Builder setObfuscatedAccountId(@Nullable String accountId) {
            this.obfuscatedAccountId = TextUtils.isEmpty(accountId) ? null : accountId;
            return this;
        }

        /**
         * Specifies an optional obfuscated string that is uniquely associated with the user's profile in your app.
         * An empty value is stored as null.
         *
         * @param profileId Defaults to null
         * @return This builder to create the params object
         */
        @NonNull
        public Builder setObfuscatedProfileId(@Nullable String profileId) {
            this.obfuscatedProfileId = TextUtils.isEmpty(profileId) ? null : profileId;
            return this;
        }

        /**
         * Required.
         *
         * Information for each product to be purchased.
         *
         * @param detailsParamsList Must not be empty.
         * @return This builder to create the params object
         */
        @NonNull
        public Builder setProductDetailsParamsList(@NonNull List<ProductDetailsParams> detailsParamsList) {
            // Optional.of throws NullPointerException on a null list. An empty list leaves the
            // Optional empty, which discards any list set earlier and makes build() throw. An
            // accepted list is stored as a copy.
            this.maybeProductDetailsParamsList = Optional.of(detailsParamsList).filter(list -> !list.isEmpty()).map(list -> new ArrayList<>(list));
            return this;
        }

        /**
         * Optional.
         *
         * Specifies new subscription parameters or the purchase that the user is upgrading or downgrading from.
         *
         * @param subscriptionUpdateParams Defaults to null
         * @return This builder to create the params object
         */
        @NonNull
        public Builder setSubscriptionUpdateParams(@NonNull SubscriptionUpdateParams subscriptionUpdateParams) {
            // The given params are not stored directly: their token, original id and replacement
            // mode are read into a new SubscriptionUpdateParams.Builder, which buildParams builds
            // later.
            this.subscriptionUpdateParamsBuilder = new SubscriptionUpdateParams.Builder(subscriptionUpdateParams, 0);
            return this;
        }

        /**
         * Specifies an optional tracking id that is uniquely associated with the user's transaction in your app.
         * An empty value is stored as null.
         *
         * @param trackingId Defaults to null
         * @return This builder to create the params object
         */
        @NonNull
        public Builder setTrackingId(@Nullable String trackingId) {
            this.trackingId = TextUtils.isEmpty(trackingId) ? null : trackingId;
            return this;
        }
    }

    /**
     * A set of parameters for subscription upgrade/downgrade.
     */
    public static final class SubscriptionUpdateParams {

        @NonNull
        private final Optional<String> maybeOldPurchaseToken;
        @NonNull
        private final Optional<String> maybeOriginalExternalTransactionId;
        /**
         * Meant to hold a ReplacementMode constant, but nothing checks this at run time, since
         * ReplacementMode is kept only in source; it is 0 when the builder's setter was never
         * called.
         */
        private final int subscriptionReplacementMode;

        private SubscriptionUpdateParams(@NonNull Optional<String> maybeOldPurchaseToken, @NonNull Optional<String> originalExternalTransactionId, @ReplacementMode int subscriptionReplacementMode) {
            this.maybeOldPurchaseToken = maybeOldPurchaseToken;
            this.maybeOriginalExternalTransactionId = originalExternalTransactionId;
            this.subscriptionReplacementMode = subscriptionReplacementMode;
        }

        /**
         * Public counterpart of the private constructor; the trailing int is ignored.
         */
        public SubscriptionUpdateParams(Optional maybeOldPurchaseToken, Optional originalExternalTransactionId, int subscriptionReplacementMode, int unused) {
            this(maybeOldPurchaseToken, originalExternalTransactionId, subscriptionReplacementMode);
        }

        /**
         * These static accessors let the nested Builder copy the three fields out of an existing
         * instance.
         */
        public static Optional oldPurchaseTokenOf(SubscriptionUpdateParams params) {
            return params.maybeOldPurchaseToken;
        }

        public static Optional originalExternalTransactionIdOf(SubscriptionUpdateParams params) {
            return params.maybeOriginalExternalTransactionId;
        }

        public static int replacementModeOf(SubscriptionUpdateParams params) {
            return params.subscriptionReplacementMode;
        }

        /**
         * Returns SubscriptionUpdateParams builder instance.
         */
        @NonNull
        public static Builder newBuilder() {
            return new Builder(0);
        }

        /**
         * Builder for SubscriptionUpdateParams objects.
         */
        public static final class Builder {

            private Optional<String> maybeOldPurchaseToken;
            private Optional<String> maybeOriginalExternalTransactionId;
            private int subscriptionReplacementMode;

            private Builder() {
                this.maybeOldPurchaseToken = Optional.empty();
                this.maybeOriginalExternalTransactionId = Optional.empty();
                // Mode 0 is UNKNOWN_REPLACEMENT_MODE, so an update built without
                // setSubscriptionReplacementMode carries that value.
                this.subscriptionReplacementMode = 0;
            }

            public Builder(int unused) {
                this();
            }

            /**
             * Copies the Optional fields as they are, so the new builder starts with exactly the
             * old instance's presence or absence of token and original id.
             */
            private Builder(@NonNull SubscriptionUpdateParams subscriptionUpdateParams) {
                this.maybeOldPurchaseToken = SubscriptionUpdateParams.oldPurchaseTokenOf(subscriptionUpdateParams);
                this.maybeOriginalExternalTransactionId = SubscriptionUpdateParams.originalExternalTransactionIdOf(subscriptionUpdateParams);
                this.subscriptionReplacementMode = SubscriptionUpdateParams.replacementModeOf(subscriptionUpdateParams);
            }

            public Builder(SubscriptionUpdateParams subscriptionUpdateParams, int unused) {
                this(subscriptionUpdateParams);
            }

            /**
             * Creates a SubscriptionUpdateParams object with the given parameters.
             */
            @NonNull
            public SubscriptionUpdateParams build() {
                // Exactly one of old purchase token and original external transaction id must be
                // present: both set logs one message, neither set logs another, and each of these
                // cases returns null. Example: calling only setOldPurchaseToken("t") gives a
                // result, while also calling setOriginalExternalTransactionId("x") makes build()
                // return null.
                if (this.maybeOldPurchaseToken.isPresent() && this.maybeOriginalExternalTransactionId.isPresent()) {
                    Logger.error("Please provide Old SKU purchase information(token/id) or original external transaction id, not both");
                } else {
                    if (this.maybeOldPurchaseToken.isPresent() != this.maybeOriginalExternalTransactionId.isPresent()) {
                        return new SubscriptionUpdateParams(this.maybeOldPurchaseToken, this.maybeOriginalExternalTransactionId, this.subscriptionReplacementMode, 0);
                    }
                    Logger.error("Old SKU purchase information(token/id) or original external transaction id must be provided");
                }
                return null;
            }

            /**
             * The purchase token of the subscription purchase being upgraded or downgraded.
             *
             * @param oldPurchaseToken Must not be null
             * @return This builder to create the params object
             */
            @NonNull
            public Builder setOldPurchaseToken(@NonNull String oldPurchaseToken) {
                // Optional.of throws NullPointerException on null, so a null token fails here
                // rather than at build time.
                this.maybeOldPurchaseToken = Optional.of(oldPurchaseToken);
                return this;
            }

            /**
             * Optional. Original external transaction id to be upgraded.
             *
             * @param id Must not be null
             * @return This builder to create the params object
             */
            @NonNull
            public Builder setOriginalExternalTransactionId(@NonNull String id) {
                this.maybeOriginalExternalTransactionId = Optional.of(id);
                return this;
            }

            /**
             * @param replacementMode Replacement modes are defined in SubscriptionUpdateParams.ReplacementMode.
             * @return This builder to create the params object.
             */
            @NonNull
            public Builder setSubscriptionReplacementMode(@ReplacementMode int replacementMode) {
                // No check against the defined constants is made at run time; any int is stored.
                this.subscriptionReplacementMode = replacementMode;
                return this;
            }
        }

        /**
         * Possible subscription replacement modes.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ReplacementMode {

            /**
             * Replacement mode is unknown.
             */
            int UNKNOWN_REPLACEMENT_MODE = 0;

            int WITH_TIME_PRORATION = 1;

            int CHARGE_PRORATED_PRICE = 2;

            int WITHOUT_PRORATION = 3;

            /**
             * The numbering skips 4; no constant here has that value.
             */
            int CHARGE_FULL_PRICE = 5;

            int DEFERRED = 6;
        }
    }

    /**
     * Contains parameters specific to a product being purchased.
     */
    public static final class ProductDetailsParams {

        @NonNull
        private final ProductDetails productDetails;
        @NonNull
        private final String offerToken;

        private ProductDetailsParams(@NonNull ProductDetails details, @NonNull String offerToken) {
            this.productDetails = details;
            this.offerToken = offerToken;
        }

        /**
         * Forwards to the private constructor and does not read its last int.
         */
        public ProductDetailsParams(ProductDetails productDetails, String offerToken, int unused) {
            this(productDetails, offerToken);
        }

        /**
         * Returns ProductDetailsParams builder.
         */
        @NonNull
        public static Builder newBuilder() {
            return new Builder(0);
        }

        @NonNull
        public String getOfferToken() {
            return this.offerToken;
        }

        @NonNull
        public ProductDetails getProductDetails() {
            return this.productDetails;
        }

        /**
         * Builder for ProductDetailsParams objects.
         */
        public static final class Builder {

            @Nullable
            private ProductDetails productDetails;
            @Nullable
            private String offerToken;

            private Builder() {
                this.productDetails = null;
                this.offerToken = null;
            }

            public Builder(int unused) {
                this();
            }

            /**
             * Static bridges to the private helpers below, usable from outside this builder.
             */
            public static boolean isOfferTokenNonEmpty(String offerToken) {
                return isNotBlank(offerToken);
            }

            public static Optional offerTokenOf(ProductDetails.OneTimePurchaseOfferDetails offerDetails) {
                return optionalOfferToken(offerDetails);
            }

            /**
             * TextUtils.isEmpty is true only for null or a zero-length string, so " " counts as
             * not blank here.
             */
            private static boolean isNotBlank(String text) {
                return !TextUtils.isEmpty(text);
            }

            private static Optional optionalOfferToken(ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails) {
                // The one-time offer's getOfferIdToken must not be null, since Optional.of throws
                // NullPointerException on null; the token is then kept only if it is not blank.
                return Optional.of(oneTimePurchaseOfferDetails.getOfferIdToken()).filter(Builder::isNotBlank);
            }

            /**
             * Creates a ProductDetailsParams object from the given parameters.
             */
            @NonNull
            public ProductDetailsParams build() throws IllegalArgumentException {
                if (this.productDetails != null) {
                    // A missing offer token becomes the empty string, so a builder without a token
                    // yields "" rather than null.
                    return new ProductDetailsParams(this.productDetails, this.offerToken == null ? "" : this.offerToken, 0);
                }
                // Without product details the builder logs and returns null instead of throwing.
                Logger.error("ProductDetails is required for constructing ProductDetailsParams");
                return null;
            }

            /**
             * Optional.
             *
             * @param offerToken Defaults to null
             */
            @NonNull
            public Builder setOfferToken(@Nullable String offerToken) {
                // Null goes straight to null. A non-null token is stored only if it is not blank;
                // otherwise the field becomes null.
                this.offerToken = (String) Optional.ofNullable(offerToken).filter(Builder::isNotBlank).orElse(null);
                return this;
            }

            /**
             * Sets the relevant ProductDetails object corresponding to the product the user wishes to purchase,
             * and takes the offer token of its one-time purchase offer, if any.
             */
            @NonNull
            public Builder setProductDetails(@NonNull ProductDetails productDetails) {
                this.productDetails = productDetails;
                // The offer token is always overwritten here: from the one-time purchase offer
                // when that gives a token, otherwise with null. So setOfferToken must be called
                // after setProductDetails, or its value is lost.
                return setOfferToken((String) Optional.ofNullable(productDetails.getOneTimePurchaseOfferDetails()).flatMap(Builder::optionalOfferToken).orElse(null));
            }
        }
    }
}
