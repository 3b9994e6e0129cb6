/*
 * Turns a product's JSON description into an immutable ProductDetails with one-time and
 * subscription offer details, and builds that JSON from a fetched virtual store item.
 * fromFetchedVirtualItem maps the item's fields and price into the same keys the string
 * constructor reads, then hands the text to that constructor. Both paths therefore share one
 * parser and its checks for a non-empty id and type. Price micros, a formatted price, a discount
 * block and an offer id token are derived along the way; the token is a hex hash over the item's
 * fields, built by the hash helpers. Nested types parse their own JSON objects with defaults for
 * missing keys, and equality rests on the raw JSON text.
 */
package com.privonor.android.mobile;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.store.entity.response.common.Consumable;
import com.privonor.android.store.entity.response.common.InventoryOption;
import com.privonor.android.store.entity.response.common.ItemLimits;
import com.privonor.android.store.entity.response.common.Price;
import com.privonor.android.store.entity.response.common.Promotion;
import com.privonor.android.store.entity.response.common.VirtualPrice;
import com.privonor.android.store.entity.response.items.VirtualItemsResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is set once in the constructor from the parsed JSON and never changed afterwards.
 */
public final class ProductDetails {

    @NonNull
    private final String description;

    @NonNull
    private final String iconUrl;

    /**
     * Absent when the JSON has neither the list key nor the single-offer key; a present but empty
     * list comes from an empty list array.
     */
    @NonNull
    private final Optional<List<OneTimePurchaseOfferDetails>> maybeOneTimePurchaseOfferDetailsList;
    /**
     * Absent only for subs or play_pass_subs types without offers; other types without offers hold
     * an empty list, so the getter gives null for the first case and an empty list for the second.
     */
    @NonNull
    private final Optional<List<SubscriptionOfferDetails>> maybeSubscriptionOfferDetails;

    @NonNull
    private final String name;

    @NonNull
    private final String packageDisplayName;

    /**
     * Read by the constructor and printed by toString; no getter exposes it.
     */
    @NonNull
    private final JSONObject parsedJson;

    /**
     * Filled from the skuDetailsToken key, not from a key of this name.
     */
    @NonNull
    private final String productDetailsToken;

    @NonNull
    private final String productId;

    @NonNull
    private final String productType;

    @NonNull
    private final String serializedDocid;

    @NonNull
    private final String title;

    /**
     * The exact input text; equals and hashCode compare it as a string, so the same data with
     * another key order or spacing counts as different.
     */
    @NonNull
    private final String jsonString;

    /**
     * Throws JSONException when the text is not a JSON object or an offer entry is not an object.
     * Throws IllegalArgumentException when productId or type is missing or empty, since optString
     * yields an empty string for an absent key.
     */
    public ProductDetails(@NonNull final String jsonString)
            throws IllegalArgumentException, JSONException {
        // Kept unchanged for equals, hashCode and toString.
        this.jsonString = jsonString;
        parsedJson = new JSONObject(jsonString);
        productId = parsedJson.optString("productId");
        productType = parsedJson.optString("type");
        if (TextUtils.isEmpty(productId)) {
            throw new IllegalArgumentException("Product id cannot be empty");
        }
        if (TextUtils.isEmpty(productType)) {
            throw new IllegalArgumentException("Product type cannot be empty");
        }
        // optString gives an empty string for an absent key, so none of these fields is ever null.
        title = parsedJson.optString("title");
        name = parsedJson.optString("name");
        description = parsedJson.optString("description");
        packageDisplayName = parsedJson.optString("packageDisplayName");
        iconUrl = parsedJson.optString("iconUrl");
        productDetailsToken = parsedJson.optString("skuDetailsToken");
        serializedDocid = parsedJson.optString("serializedDocid");

        // Assume that an in-app product is one-time-payment product if the `productType` string is neither
        // `subs` nor `play_pass_subs`.
        final JSONArray maybeSubscriptions = parsedJson.optJSONArray("subscriptionOfferDetails");
        // Example: an empty array for a subs product falls to the else branch and ends as an
        // absent Optional, so getSubscriptionOfferDetails returns null.
        if ((maybeSubscriptions != null) && (maybeSubscriptions.length() > 0)) {
            final ArrayList<SubscriptionOfferDetails> subscriptions = new ArrayList<>(8);
            // getJSONObject throws JSONException for a non-object entry, which aborts the whole
            // constructor.
            for (int i = 0; i < maybeSubscriptions.length(); ++i) {
                final JSONObject jsonSubscription = maybeSubscriptions.getJSONObject(i);
                subscriptions.add(new SubscriptionOfferDetails(jsonSubscription));
            }
            // The list lives as long as the object, so the backing array is shrunk to the element
            // count.
            subscriptions.trimToSize();
            maybeSubscriptionOfferDetails = Optional.of(subscriptions);
        } else {
            if (productType.equals("subs") || productType.equals("play_pass_subs")) {
                maybeSubscriptionOfferDetails = Optional.empty();
            } else {
                maybeSubscriptionOfferDetails = Optional.of(Collections.emptyList());
            }
        }

        // The list key wins over the single-object key: when both are present, the single object
        // is ignored. An empty list array still gives a present, empty list.
        final JSONArray maybeOneTimePurchaseOfferDetails = parsedJson.optJSONArray("oneTimePurchaseOfferDetailsList");
        if (maybeOneTimePurchaseOfferDetails != null) {
            final ArrayList<OneTimePurchaseOfferDetails> oneTimePurchaseOfferDetails =
                    new ArrayList<>(8);
            for (int i = 0; i < maybeOneTimePurchaseOfferDetails.length(); ++i) {
                final JSONObject jsonPurchases = maybeOneTimePurchaseOfferDetails.getJSONObject(i);
                oneTimePurchaseOfferDetails.add(new OneTimePurchaseOfferDetails(jsonPurchases));
            }
            oneTimePurchaseOfferDetails.trimToSize();
            maybeOneTimePurchaseOfferDetailsList = Optional.of(oneTimePurchaseOfferDetails);
        } else {
            final JSONObject maybeSingleOneTimePurchaseOfferDetails =
                    parsedJson.optJSONObject("oneTimePurchaseOfferDetails");
            if (maybeSingleOneTimePurchaseOfferDetails != null) {
                final OneTimePurchaseOfferDetails purchases =
                        new OneTimePurchaseOfferDetails(maybeSingleOneTimePurchaseOfferDetails);
                // Wrapped as a one-element list so the getter reads both JSON forms the same way.
                maybeOneTimePurchaseOfferDetailsList =
                        Optional.of(Collections.singletonList(purchases));
            } else {
                maybeOneTimePurchaseOfferDetailsList = Optional.empty();
            }
        }
    }

    /**
     * Builds a JSON text from the virtual item with the keys the string constructor reads and
     * parses it with that constructor, so a virtual item passes the same checks as any other
     * product.
     */
    public static Either<BillingResult, ProductDetails> fromFetchedVirtualItem(@NonNull final FetchedVirtualItem fetchedVirtualItem) {
        final VirtualItemsResponse.Item virtualItem = fetchedVirtualItem.getVirtualItem();
        // A missing locale becomes null and is passed on to CurrencyFormatter when the price is
        // formatted.
        final Locale locale = fetchedVirtualItem.getLocale().orElse(null);

        try {
            @NonNull
            final String productId = virtualItem.getSku();

            // A null item type, or the fallback supplier logging an unrecognized one and giving an
            // empty result, leaves productType null. put then drops the type key, the
            // constructor's empty-type check throws, and the method returns a left value.
            @Nullable
            final String productType = Optional.ofNullable(virtualItem.getType())
                    .flatMap(itemType -> OptionalUtils.or(MiscUtils.convPrivonorItemTypeToProductType(itemType),
                            () -> {
								Logger.debug(
										"Encountered a unknown virtual item type: " +
												itemType + " (sku=" + virtualItem.getSku() + ")"
								);
								return Optional.empty();
							}))
                    .orElse(null);

            // Title and name both come from the item's name.
            @NonNull
            final String title = virtualItem.getName();

            @NonNull
            final String name = virtualItem.getName();

            @NonNull
            final String description = virtualItem.getDescription();

            // These three null values make put drop their keys, so the constructor reads them as
            // empty strings.
            @Nullable final String packageDisplayName = null;

            @Nullable
            final String iconUrl = virtualItem.getImageUrl();

            @Nullable final String skuDetailsToken = null;

            @Nullable final String serializedDocid = null;

            // The virtual item is always described as a one-time purchase offer.
            @Nullable
            final JSONObject oneTimePurchaseOfferDetails =
                    Optional.ofNullable(virtualItem.getPrice())
                            .flatMap(price -> oneTimePurchaseOfferDetailsToJson(locale, virtualItem, price))
                            .orElseGet(() -> {
                                Logger.error("Virtual item doesn't have a price (sku=" + virtualItem.getSku() + ")");
                                return null;
                            });

            // Key names must match what the constructor reads. A renamed key here would leave that
            // field empty, or for productId and type, reject the item.
            final String skuDetails = new JSONObject()
                    .put("productId", productId)
                    .put("type", productType)
                    .put("title", title)
                    .put("name", name)
                    .put("description", description)
                    .put("packageDisplayName", packageDisplayName)
                    .put("iconUrl", iconUrl)
                    .put("skuDetailsToken", skuDetailsToken)
                    .put("serializedDocid", serializedDocid)
                    .put("oneTimePurchaseOfferDetails", oneTimePurchaseOfferDetails)
                    .toString();

            return Either.right(new ProductDetails(skuDetails));
        } catch (Exception e) {
            // Every failure, including JSON errors and the empty id or type checks, becomes a left
            // value with code ERROR that carries the exception. Nothing is thrown to the caller.
            return Either.left(
					BillingResult.create(
							BillingClient.BillingResponseCode.ERROR,
							"Failed to parse a virtual item (sku=" + virtualItem.getSku() + ")",
							e
					)
			);
        }
    }

    /**
     * Builds the one-time offer object with the keys that OneTimePurchaseOfferDetails reads.
     */
    @NonNull
    private static Optional<JSONObject> oneTimePurchaseOfferDetailsToJson(@Nullable final Locale locale,
            @NonNull final VirtualItemsResponse.Item virtualItem, @NonNull final Price price) {
        // formattedPrice falls back to "n/a" when the amount is missing or formatting gives no
        // result, and a missing amount also drops discountDisplayInfo. The offer id token starts
        // from a fresh empty list on each call, so it depends only on this item.
        try {
            // Micro amounts are written as plain decimal strings so no exponent form reaches the
            // parser; a value of 1E+6 is written as "1000000". A missing amount drops its key. Any
            // exception while building this object, including one from the hash helpers, is logged
            // and gives an empty Optional. The price is the amount paid (after any discount); the
            // full price is the amount without discount.
            return Optional.of(new JSONObject()
                    .put("formattedPrice",
                            Optional.ofNullable(price.getAmountDecimal())
                                    .flatMap(amount -> formatPrice(price, locale, amount))
                                    .orElse("n/a"))
                    .put("priceAmountMicros",
                            Optional.ofNullable(price.getAmountDecimal())
                                    .map(amount -> BigDecimalUtils.toMicros(amount).toPlainString())
                                    .orElse(null))
                    .put("priceCurrencyCode", price.getCurrencyId())
                    .put("fullPriceMicros",
                            Optional.ofNullable(price.getAmountWithoutDiscountDecimal())
                                    .map(amount -> BigDecimalUtils.toMicros(amount).toPlainString())
                                    .orElse(null))
                    .put("offerIdToken",
                            Optional.of(new ArrayList<Integer>(8))
                                    .map(hashes -> computeOfferIdToken(virtualItem, hashes))
                                    .orElse(null))
                    .put("discountDisplayInfo",
                            Optional.ofNullable(price.getAmountDecimal())
                                    .flatMap(amount -> discountDisplayInfoToJson(price, virtualItem, amount))
                                    .orElse(null)));
        } catch (Exception e) {
            // The empty result makes the caller log a missing price and omit the offer key.
            Logger.errorD("Failed to parse virtual item's pricing (sku=" + virtualItem.getSku() + ")", new Object[] {e});
            return Optional.empty();
        }
    }

    /**
     * Empty when the currency id is null, which makes the caller write "n/a"; otherwise the result
     * is whatever CurrencyFormatter gives for the amount, currency and possibly null locale.
     */
    @NonNull
    private static Optional<String> formatPrice(@NonNull final Price price, @Nullable final Locale locale,
            @NonNull final BigDecimal amount) {
        return Optional.ofNullable(price.getCurrencyId())
                .flatMap(currencyId -> CurrencyFormatter.format(amount, price.getCurrencyId(), locale));
    }

    // The discount is only described when the price without discount is positive.
    @NonNull
    private static Optional<JSONObject> discountDisplayInfoToJson(@NonNull final Price price,
            @NonNull final VirtualItemsResponse.Item virtualItem, @NonNull final BigDecimal amount) {
        // Requiring a positive full amount also keeps discountToJson from dividing by zero. A null
        // full amount gives empty, and the discountDisplayInfo key is dropped.
        return Optional.ofNullable(price.getAmountWithoutDiscountDecimal())
                .filter(fullAmount -> fullAmount.compareTo(BigDecimal.ZERO) > 0)
                .flatMap(fullAmount -> formatDiscountedPrice(price, amount, virtualItem, fullAmount));
    }

    /**
     * The text formatted here is the discounted amount, and it uses the two-argument format,
     * without the locale that formatPrice passes.
     */
    @NonNull
    private static Optional<JSONObject> formatDiscountedPrice(@NonNull final Price price,
            @NonNull final BigDecimal amount, @NonNull final VirtualItemsResponse.Item virtualItem,
            @NonNull final BigDecimal fullAmount) {
        return Optional.ofNullable(price.getCurrencyId())
                .flatMap(currencyId -> CurrencyFormatter.format(amount, price.getCurrencyId()))
                .flatMap(formattedPrice -> discountToJson(amount, fullAmount, virtualItem, formattedPrice));
    }

    @NonNull
    private static Optional<JSONObject> discountToJson(@NonNull final BigDecimal amount,
            @NonNull final BigDecimal fullAmount, @NonNull final VirtualItemsResponse.Item virtualItem,
            final String formattedPrice) {
        // divide keeps the scale of amount times 100, which is amount's own scale, rounding
        // HALF_DOWN; intValue then drops any fraction. Example: amount 7.49 and full 9.99 give
        // 749.00 / 9.99 = 74.97, intValue 74, so 26 percent. Amount 12 over full 10 gives 100 -
        // 120 = -20, which is clamped to 0.
        final long percentageDiscount = Math.max(0L,
                100L - amount.multiply(BigDecimal.valueOf(100L)).divide(fullAmount, RoundingMode.HALF_DOWN).intValue());
        try {
            return Optional.of(new JSONObject()
                    .put("percentageDiscount", percentageDiscount)
                    .put("formattedPrice", formattedPrice));
        } catch (Exception e) {
            // A failure drops only the discount block; the rest of the offer is still built.
            Logger.errorD("Failed to serialize discount information (sku=" + virtualItem.getSku() + ")", new Object[] {e});
            return Optional.empty();
        }
    }

    // The offer id token is the hex form of a hash over the item's fields.
    @NonNull
    private static String computeOfferIdToken(@NonNull final VirtualItemsResponse.Item virtualItem,
            @NonNull final ArrayList<Integer> hashes) {
        // The order of these appends is part of the token. List.hashCode combines elements in
        // order, so reordering, adding or removing a line changes every token. Nested values add
        // their own sub-hashes through the helper functions passed in.
        ListUtils.appendHashIfNotNull(hashes, virtualItem.getSku());
        ListUtils.appendHashIfNotNull(hashes, virtualItem.getType());
        ListUtils.appendHashIfNotNull(hashes, virtualItem.getVirtualItemType());
        ListUtils.appendHashIfNotNullAsList(hashes, virtualItem.getLimits(), ProductDetails::hashItemLimits);
        ListUtils.appendHashIfNotNull(hashes, Boolean.valueOf(virtualItem.isFree()));
        ListUtils.appendHashIfNotNullAsList(hashes, virtualItem.getPrice(), ProductDetails::hashPrice);
        ListUtils.appendHashIfNotNullList(hashes, virtualItem.getVirtualPrices(), ProductDetails::hashVirtualPrice);
        ListUtils.appendHashIfNotNullList(hashes, virtualItem.getAttributes(), attribute -> Optional.of(attribute.hashCode()));
        ListUtils.appendHashIfNotNullList(hashes, virtualItem.getPromotions(), ProductDetails::hashPromotion);
        ListUtils.appendHashIfNotNullAsList(hashes, virtualItem.getInventoryOption(), ProductDetails::hashInventoryOption);
        // %x prints the int as lowercase hex, with negative values in two's complement, so the
        // token is one to eight hex digits; 255 gives "ff" and -1 gives "ffffffff".
        final String offerIdToken = String.format("%x", Integer.valueOf(hashes.hashCode()));
        Logger.debug("sku=" + virtualItem.getSku() + " offerIdToken=" + offerIdToken);
        return offerIdToken;
    }

    @NonNull
    private static List<Integer> hashRecurrentSchedule(@NonNull final ItemLimits.RecurrentSchedule schedule) {
        final ArrayList<Integer> hashes = new ArrayList<>(2);
        ListUtils.appendHashIfNotNull(hashes, schedule.getIntervalType());
        // The int is boxed so it goes through the same helper as the object fields.
        ListUtils.appendHashIfNotNull(hashes, Integer.valueOf(schedule.getResetNextDate()));
        return hashes;
    }

    @NonNull
    private static List<Integer> hashPerUser(@NonNull final ItemLimits.PerUser perUser) {
        final ArrayList<Integer> hashes = new ArrayList<>(3);
        ListUtils.appendHashIfNotNull(hashes, Integer.valueOf(perUser.getAvailable()));
        ListUtils.appendHashIfNotNull(hashes, Integer.valueOf(perUser.getTotal()));
        ListUtils.appendHashIfNotNullAsList(hashes, perUser.getRecurrentSchedule(), ProductDetails::hashRecurrentSchedule);
        return hashes;
    }

    @NonNull
    private static List<Integer> hashItemLimits(@NonNull final ItemLimits limits) {
        final ArrayList<Integer> hashes = new ArrayList<>(1);
        ListUtils.appendHashIfNotNullAsList(hashes, limits.getPerUser(), ProductDetails::hashPerUser);
        return hashes;
    }

    @NonNull
    private static List<Integer> hashPrice(@NonNull final Price price) {
        final ArrayList<Integer> hashes = new ArrayList<>(3);
        ListUtils.appendHashIfNotNull(hashes, price.getAmountDecimal());
        ListUtils.appendHashIfNotNull(hashes, price.getAmountWithoutDiscountDecimal());
        ListUtils.appendHashIfNotNull(hashes, price.getCurrency());
        return hashes;
    }

    @NonNull
    private static List<Integer> hashCalculatedPrice(@NonNull final VirtualPrice.CalculatedPrice price) {
        final ArrayList<Integer> hashes = new ArrayList<>(2);
        ListUtils.appendHashIfNotNull(hashes, price.getAmount());
        ListUtils.appendHashIfNotNull(hashes, price.getAmountWithoutDiscount());
        return hashes;
    }

    /**
     * Collapses its parts into one hash per price, unlike hashPrice and the other List-returning
     * helpers, whose sub-hashes are passed to appendHashIfNotNullAsList.
     */
    @NonNull
    private static Optional<Integer> hashVirtualPrice(@NonNull final VirtualPrice price) {
        final ArrayList<Integer> hashes = new ArrayList<>(4);
        ListUtils.appendHashIfNotNull(hashes, price.getSku());
        ListUtils.appendHashIfNotNull(hashes, price.getType());
        ListUtils.appendHashIfNotNull(hashes, price.isDefault());
        ListUtils.appendHashIfNotNullAsList(hashes, price.getCalculatedPrice(), ProductDetails::hashCalculatedPrice);
        // When nothing was appended, empty is returned instead of the empty list's hash, which
        // would be 1.
        if (!hashes.isEmpty()) {
            return Optional.of(hashes.hashCode());
        }
        return Optional.empty();
    }

    @NonNull
    private static Optional<Integer> hashPromotion(@NonNull final Promotion promotion) {
        final ArrayList<Integer> hashes = new ArrayList<>(6);
        ListUtils.appendHashIfNotNull(hashes, promotion.getDateStart());
        ListUtils.appendHashIfNotNull(hashes, promotion.getDateEnd());
        ListUtils.appendHashIfNotNull(hashes, promotion.getDiscount().getPercent());
        ListUtils.appendHashIfNotNull(hashes, promotion.getDiscount().getValue());
        ListUtils.appendHashIfNotNull(hashes, promotion.getBonus());
        ListUtils.appendHashIfNotNull(hashes, promotion.getLimits());
        // As in hashVirtualPrice, an empty parts list gives empty rather than the hash 1.
        if (!hashes.isEmpty()) {
            return Optional.of(hashes.hashCode());
        }
        return Optional.empty();
    }

    @NonNull
    private static Optional<Integer> hashConsumable(@NonNull final Consumable consumable) {
        // Only the usage count goes into the consumable's hash.
        return HashUtils.computeHashIfNotNull(consumable.getUsagesCount());
    }

    @NonNull
    private static List<Integer> hashInventoryOption(@NonNull final InventoryOption option) {
        final ArrayList<Integer> hashes = new ArrayList<>(2);
        ListUtils.appendHashIfNotNull(hashes, option.getConsumable(), ProductDetails::hashConsumable);
        ListUtils.appendHashIfNotNull(hashes, option.getExpirationPeriod());
        return hashes;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ProductDetails) {
            // jsonString is the only field compared, and hashCode hashes the same string, so the
            // two methods stay consistent.
            return TextUtils.equals(jsonString, ((ProductDetails) other).jsonString);
        }
        return false;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Returns the first offer, or null when offers are absent or the list is empty; further offers
     * in a longer list are not reachable through this getter.
     */
    @Nullable
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return maybeOneTimePurchaseOfferDetailsList
                .flatMap(list -> list.stream().findFirst())
                .orElse(null);
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getPackageDisplayName() {
        return packageDisplayName;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    @NonNull
    public String getProductType() {
        return productType;
    }

    /**
     * Null for subs or play_pass_subs products without offers; an empty list for other types
     * without offers.
     */
    @Nullable
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return maybeSubscriptionOfferDetails.orElse(null);
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return jsonString.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        // Subscription offers are printed as an Optional of their list's hash code, such as
        // Optional[n] or Optional.empty, not as their contents.
        return "ProductDetails{"
                + "jsonString='"
                + jsonString
                + '\''
                + ", parsedJson="
                + parsedJson
                + ", productId='"
                + productId
                + '\''
                + ", productType='"
                + productType
                + '\''
                + ", title='"
                + title
                + '\''
                + ", productDetailsToken='"
                + productDetailsToken
                + '\''
                + ", subscriptionOfferDetails="
                + maybeSubscriptionOfferDetails.map(Object::hashCode)
                + ", iconUrl="
                + iconUrl
                + '}';
    }

    /**
     * Parsed from one offer object. Missing string keys read as empty strings, and missing
     * optional sections as empty Optionals.
     */
    public static final class OneTimePurchaseOfferDetails {

        @NonNull
        private final String formattedPrice;

        /**
         * Zero when the micros value fails to parse; the failure is logged.
         */
        private final long priceAmountMicros;

        @NonNull
        private final String priceCurrencyCode;

        @NonNull
        private final String offerIdToken;

        @NonNull
        private final String offerId;

        @NonNull
        private final List<String> offerTags;

        /**
         * Null when fullPriceMicros is missing or unreadable; getFullPriceAmountMicros then falls
         * back to the price.
         */
        @Nullable
        private final Long fullPriceAmountMicros;

        @Nullable
        private final DiscountDisplayInfo discountDisplayInfo;

        @NonNull
        private final Optional<ValidTimeWindow> maybeValidTimeWindow;

        @NonNull
        private final Optional<LimitedQuantityInfo> maybeLimitedQuantityInfo;

        @NonNull
        private final Optional<PreorderDetails> maybePreorderDetails;

        public OneTimePurchaseOfferDetails(@NonNull final JSONObject jsonObject) throws JSONException {
            formattedPrice = jsonObject.optString("formattedPrice");
            // getRightOr takes the parsed value, or passes the error to logErrorAsZero, which logs
            // it and yields 0.
            priceAmountMicros = BigDecimalUtils.fromJsonStringAsLong(jsonObject, "priceAmountMicros")
                    .getRightOr(OneTimePurchaseOfferDetails::logErrorAsZero);
            priceCurrencyCode = jsonObject.optString("priceCurrencyCode");
            offerIdToken = jsonObject.optString("offerIdToken");
            offerId = jsonObject.optString("offerId");

            @Nullable
            final JSONArray maybeTagsArray = jsonObject.optJSONArray("offerTags");
            // An absent array and an empty array both give an empty list.
            if ((maybeTagsArray != null) && (maybeTagsArray.length() > 0)) {
                final ArrayList<String> tags = new ArrayList<>(8);
                for (int i = 0; i < maybeTagsArray.length(); ++i) {
                    tags.add(maybeTagsArray.getString(i));
                }
                tags.trimToSize();
                offerTags = tags;
            } else {
                offerTags = Collections.emptyList();
            }

            fullPriceAmountMicros =
                    BigDecimalUtils.fromJsonStringAsLong(jsonObject, "fullPriceMicros").getRightOr((Long) null);
            // A discount block that fails DiscountDisplayInfo.parse is logged and left null rather
            // than failing the offer.
            discountDisplayInfo = Optional.ofNullable(jsonObject.optJSONObject("discountDisplayInfo"))
                    .flatMap(OneTimePurchaseOfferDetails::parseDiscountDisplayInfo)
                    .orElse(null);

            @Nullable
            final JSONObject maybeValidTimeWindow = jsonObject.optJSONObject("validTimeWindow");
            this.maybeValidTimeWindow =
                    (maybeValidTimeWindow != null)
                            ? Optional.of(new ValidTimeWindow(maybeValidTimeWindow))
                            : Optional.empty();

            @Nullable final JSONObject maybeLimitedQuantityInfo =
                    jsonObject.optJSONObject("limitedQuantityInfo");
            this.maybeLimitedQuantityInfo =
                    (maybeLimitedQuantityInfo != null)
                            ? Optional.of(new LimitedQuantityInfo(maybeLimitedQuantityInfo))
                            : Optional.empty();

            @Nullable final JSONObject maybePreorderDetails =
                    jsonObject.optJSONObject("preorderDetails");
            this.maybePreorderDetails =
                    (maybePreorderDetails != null)
                            ? Optional.of(new PreorderDetails(maybePreorderDetails))
                            : Optional.empty();
        }

        @Nullable
        public DiscountDisplayInfo getDiscountDisplayInfo() {
            return discountDisplayInfo;
        }

        @NonNull
        public String getFormattedPrice() {
            return formattedPrice;
        }

        /**
         * Example: a price of 4990000 micros with no fullPriceMicros returns 4990000, so the full
         * and paid prices compare equal.
         */
        public long getFullPriceAmountMicros() {
            if (fullPriceAmountMicros != null) {
                return fullPriceAmountMicros;
            }
            return getPriceAmountMicros();
        }

        @NonNull
        public String getOfferId() {
            return offerId;
        }

        @NonNull
        public String getOfferIdToken() {
            return offerIdToken;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        @NonNull
        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        /**
         * The fallback for a failed price parse: logs the error and supplies 0.
         */
        private static Long logErrorAsZero(@NonNull final Error error) {
            Logger.error(error);
            return 0L;
        }

        private static Optional<DiscountDisplayInfo> logErrorAsEmpty(@NonNull final Error error) {
            Logger.error(error);
            return Optional.empty();
        }

        /**
         * fold sends a parse error to logErrorAsEmpty and a parsed value to Optional.of, so the
         * result is empty only on failure.
         */
        private static Optional<DiscountDisplayInfo> parseDiscountDisplayInfo(
                @NonNull final JSONObject jsonObject) {
            return DiscountDisplayInfo.parse(jsonObject)
                    .fold(OneTimePurchaseOfferDetails::logErrorAsEmpty, Optional::of);
        }
    }

    public static final class SubscriptionOfferDetails {

        @NonNull
        private final String basePlanId;

        @NonNull
        private final Optional<String> maybeOfferId;

        @NonNull
        private final String offerToken;

        @NonNull
        private final PricingPhases pricingPhases;

        @NonNull
        private final Optional<InstallmentPlanDetails> maybeInstallmentPlanDetails;

        @NonNull
        private final List<String> offerTags;

        /**
         * Unlike the one-time offer, a missing offerIdToken or pricingPhases array throws
         * JSONException here, and that exception escapes the ProductDetails constructor.
         */
        public SubscriptionOfferDetails(@NonNull final JSONObject jsonObject) throws JSONException {
            basePlanId = jsonObject.optString("basePlanId");

            // An empty or missing offerId becomes an empty Optional, which getOfferId turns into
            // null.
            maybeOfferId =
                    Optional.of(jsonObject.optString("offerId"))
                            .filter(offerId -> !offerId.isEmpty());

            offerToken = jsonObject.getString("offerIdToken");
            pricingPhases =
                    new PricingPhases(jsonObject.getJSONArray("pricingPhases"));
            @Nullable
            final JSONObject installments = jsonObject.optJSONObject("installmentPlanDetails");
            // Absent installment details give an empty Optional.
            maybeInstallmentPlanDetails = Optional.ofNullable((installments != null) ? new InstallmentPlanDetails(installments) : null);

            @Nullable
            final JSONArray maybeTagsArray = jsonObject.optJSONArray("offerTags");
            // An absent array and an empty array both give an empty list.
            if ((maybeTagsArray != null) && (maybeTagsArray.length() > 0)) {
                final ArrayList<String> tags = new ArrayList<>(8);
                for (int i = 0; i < maybeTagsArray.length(); ++i) {
                    tags.add(maybeTagsArray.getString(i));
                }
                tags.trimToSize();
                offerTags = tags;
            } else {
                offerTags = Collections.emptyList();
            }
        }

        @NonNull
        public String getBasePlanId() {
            return basePlanId;
        }

        @Nullable
        public String getOfferId() {
            return maybeOfferId.orElse(null);
        }

        @NonNull
        public List<String> getOfferTags() {
            return offerTags;
        }

        @NonNull
        public String getOfferToken() {
            return offerToken;
        }

        @NonNull
        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    /** The offer's validity window as the JSON gives it (milliseconds since the epoch). */
    public static final class ValidTimeWindow {
        private final long startTimeMillis;
        private final long endTimeMillis;

        /**
         * Missing keys read as 0.
         */
        ValidTimeWindow(@NonNull final JSONObject jsonObject) {
            startTimeMillis = jsonObject.optLong("startTimeMillis");
            endTimeMillis = jsonObject.optLong("endTimeMillis");
        }
    }

    /** How many of the item may still be bought, out of how many. */
    public static final class LimitedQuantityInfo {
        private final int maximumQuantity;
        private final int remainingQuantity;

        /**
         * Missing counts read as 0.
         */
        LimitedQuantityInfo(@NonNull final JSONObject jsonObject) {
            maximumQuantity = jsonObject.optInt("maximumQuantity");
            remainingQuantity = jsonObject.optInt("remainingQuantity");
        }
    }

    /** Release and presale end times of a pre-order offer. */
    public static final class PreorderDetails {
        private final long preorderReleaseTimeMillis;
        private final long preorderPresaleEndTimeMillis;

        PreorderDetails(@NonNull final JSONObject jsonObject) {
            preorderReleaseTimeMillis = jsonObject.optLong("preorderReleaseTimeMillis");
            preorderPresaleEndTimeMillis = jsonObject.optLong("preorderPresaleEndTimeMillis");
        }
    }

    /** Commitment counts of a subscription offered in installments. */
    public static final class InstallmentPlanDetails {
        private final int commitmentPaymentsCount;
        private final int subsequentCommitmentPaymentsCount;

        /**
         * Missing counts read as 0.
         */
        InstallmentPlanDetails(@NonNull final JSONObject jsonObject) {
            commitmentPaymentsCount = jsonObject.optInt("commitmentPaymentsCount");
            subsequentCommitmentPaymentsCount = jsonObject.optInt("subsequentCommitmentPaymentsCount");
        }
    }


    /**
     * Holds the phases in the order of the pricingPhases array.
     */
    public static final class PricingPhases {

        @NonNull
        private final List<PricingPhase> pricingPhases;

        @NonNull
        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhases;
        }

        /**
         * Entries that are not JSON objects are skipped rather than failing, so the list can be
         * shorter than the array; a null or empty array gives an empty list.
         */
        private PricingPhases(@Nullable final JSONArray jsonArray) {
            if ((jsonArray != null) && (jsonArray.length() > 0)) {
                final ArrayList<PricingPhase> phases = new ArrayList<>(8);
                for (int i = 0; i < jsonArray.length(); ++i) {
                    @Nullable final JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        phases.add(new PricingPhase(jsonObject));
                    }
                }
                phases.trimToSize();
                pricingPhases = phases;
            } else {
                pricingPhases = Collections.emptyList();
            }
        }
    }

    public static final class PricingPhase {

        @NonNull
        private final String billingPeriod;
        private final int billingCycleCount;

        @RecurrenceMode
        private final int recurrenceMode;

        @NonNull
        private final String priceCurrencyCode;

        @NonNull
        private final String formattedPrice;

        private final long priceAmountMicros;

        /**
         * Every key is optional: strings default to empty and numbers to 0, so a missing
         * recurrenceMode reads as 0, which matches none of the RecurrenceMode constants.
         */
        private PricingPhase(@NonNull final JSONObject jsonObject) {
            billingPeriod = jsonObject.optString("billingPeriod");
            priceCurrencyCode = jsonObject.optString("priceCurrencyCode");
            formattedPrice = jsonObject.optString("formattedPrice");
            priceAmountMicros = jsonObject.optLong("priceAmountMicros");
            recurrenceMode = jsonObject.optInt("recurrenceMode");
            billingCycleCount = jsonObject.optInt("billingCycleCount");
        }

        public int getBillingCycleCount() {
            return billingCycleCount;
        }

        @NonNull
        public String getBillingPeriod() {
            return billingPeriod;
        }

        @NonNull
        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        @NonNull
        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        @RecurrenceMode
        public int getRecurrenceMode() {
            return recurrenceMode;
        }
    }

    /**
     * SOURCE retention means the annotation only guides lint checks on int values. It is not
     * present at runtime, so nothing checks parsed values against it.
     */
    @IntDef({
        RecurrenceMode.INFINITE_RECURRING,
        RecurrenceMode.FINITE_RECURRING,
        RecurrenceMode.NON_RECURRING
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecurrenceMode {

        int INFINITE_RECURRING = 1;

        int FINITE_RECURRING = 2;

        int NON_RECURRING = 3;
    }
}
