/*
 * Shared BillingResult constants, built once when the class loads, that the clients return instead
 * of building new results. Each constant pairs a BillingResponseCode with a fixed debug message.
 * Several share the same code and differ only in that message.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;

/** The billing results that the clients answer with as they stand. */
public final class BillingResultHelper {
    /**
     * The constructor is private, so the class is never instantiated and only its constants are
     * used.
     */
    private BillingResultHelper() {}

    @NonNull public static final BillingResult OK = BillingResult.create(BillingClient.BillingResponseCode.OK, "");
    /**
     * The generic not-supported result carries the same code, -2, as the specific ones further
     * down. The alternative-only Google Play client answers it for every feature.
     */
    @NonNull public static final BillingResult NOT_SUPPORTED = BillingResult.create(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Not supported");
    @NonNull public static final BillingResult USER_CANCELED = BillingResult.create(BillingClient.BillingResponseCode.USER_CANCELED, "Cancelled by the user");
    @NonNull public static final BillingResult SERVICE_DISCONNECTED = BillingResult.create(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service is disconnected");
    /**
     * Caller mistakes (connecting twice, an empty product list, an unknown feature name) carry
     * DEVELOPER_ERROR, which is 5, rather than a not-supported code.
     */
    @NonNull public static final BillingResult ALREADY_CONNECTING = BillingResult.create(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "Client is already connecting");
    @NonNull public static final BillingResult EMPTY_SKU_LIST = BillingResult.create(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "Product list is empty");
    @NonNull public static final BillingResult UNKNOWN_FEATURE = BillingResult.create(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "Unknown feature");
    /**
     * From here down, each result carries FEATURE_NOT_SUPPORTED, which is -2. A caller that needs
     * to tell them apart has to compare the debug message or the instance, not the code.
     */
    @NonNull public static final BillingResult SUBSCRIPTIONS_UNSUPPORTED = BillingResult.create(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Subscriptions are not supported");
    @NonNull public static final BillingResult SUBSCRIPTIONS_UPDATE_UNSUPPORTED = BillingResult.create(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Subscription updates are not supported");
    @NonNull public static final BillingResult PRICE_CHANGE_CONFIRMATION_UNSUPPORTED = BillingResult.create(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Price change confirmation is not supported");
    @NonNull public static final BillingResult INAPP_MESSAGES_UNSUPPORTED = BillingResult.create(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "In-app messages are not supported");
    @NonNull public static final BillingResult MULTI_ITEM_PURCHASES_UNSUPPORTED = BillingResult.create(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Multi-item purchases are not supported");
    @NonNull public static final BillingResult BILLING_CONFIG_UNSUPPORTED = BillingResult.create(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Billing config is not supported");
    @NonNull public static final BillingResult ALTERNATE_BILLING_UNSUPPORTED = BillingResult.create(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Alternative billing is not supported");
}
