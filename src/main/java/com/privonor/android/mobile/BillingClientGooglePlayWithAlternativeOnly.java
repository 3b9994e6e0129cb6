/*
 * Integration client for Google Play in alternative-billing-only mode. The methods that return a
 * BillingResult answer the shared NOT_SUPPORTED constant, and the other overrides have empty
 * bodies. Calls this class does not override, such as the connection state or the authentication
 * token, fall through to IBillingClientImplGooglePlay.
 */
package com.privonor.android.mobile;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Google Play client in alternative-billing-only mode. Like the user-choice client, every operation
 * answers NOT_SUPPORTED or does nothing, and the listeners passed to the async methods are never
 * called.
 */
final class BillingClientGooglePlayWithAlternativeOnly extends IBillingClientImplGooglePlay {
    @NonNull
    private final Config.Integration.GooglePlay.WithAlternativeOnly withAlternativeOnly;

    /**
     * cachedClient and args go to the superclass constructor, which has to run before the mode
     * config is stored.
     */
    public BillingClientGooglePlayWithAlternativeOnly(
        @NonNull Config.Integration.GooglePlay.WithAlternativeOnly withAlternativeOnly,
        @NonNull GooglePlayBillingClient cachedClient,
        @NonNull BillingClientImplArgsBase<ConfigWithoutIntegration> args,
        @NonNull CachedTrigger terminalErrorHandler) {
        super(cachedClient, args);
        this.withAlternativeOnly = withAlternativeOnly;
    }

    @NonNull
    @Override
    public BillingResult isFeatureSupported(@NonNull String feature) {
        // Every feature string, including each value in FeatureType, gets NOT_SUPPORTED, so
        // BillingClient.isFeatureSupported reports code -2 through this client.
        return BillingResultHelper.NOT_SUPPORTED;
    }

    @NonNull
    @Override
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        // This client launches no flow, whatever the params say.
        return BillingResultHelper.NOT_SUPPORTED;
    }

    @NonNull
    @Override
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowTokenParams params) {
        // The token-based overload refuses in the same way, so neither launch route opens anything
        // through this client.
        return BillingResultHelper.NOT_SUPPORTED;
    }

    @Override
    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
                                    @NonNull AcknowledgePurchaseResponseListener listener) {
    }

    @Override
    public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener listener) {
    }

    @Override
    public void endConnection() {
    }

    @Override
    public void getBillingConfigAsync(@NonNull GetBillingConfigParams params, @NonNull BillingConfigResponseListener listener) {
    }

    @Override
    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                         @NonNull ProductDetailsResponseListener listener) {
    }

    @Override
    public void queryPurchaseHistoryAsync(@NonNull QueryPurchaseHistoryParams params,
                                          @NonNull PurchaseHistoryResponseListener listener) {
    }

    @Override
    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener listener) {
    }

    @Override
    public void startConnection(@NonNull BillingClientStateListener listener) {
    }

    @Override
    public void validateAsync(@NonNull ValidateParams params, @NonNull ValidateResponseListener listener) {
    }
}
