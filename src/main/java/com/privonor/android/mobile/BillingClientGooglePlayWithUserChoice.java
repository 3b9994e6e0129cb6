/*
 * Wraps a connected Play client in user-choice mode as an IBillingClientImpl, built on
 * IBillingClientImplGooglePlay. The constructor registers a callback on the purchases sink, so
 * payloads submitted by the factory's purchases listener are delivered to onPurchasesUpdated. The
 * feature and billing-flow methods answer NOT_SUPPORTED synchronously.
 */
package com.privonor.android.mobile;

import android.app.Activity;

import androidx.annotation.NonNull;

final class BillingClientGooglePlayWithUserChoice extends IBillingClientImplGooglePlay {
    public BillingClientGooglePlayWithUserChoice(
        @NonNull Config.Integration.GooglePlay.WithUserChoice withUserChoice,
        @NonNull GooglePlayBillingClient cachedClient,
        @NonNull BillingClientImplArgsBase<ConfigWithoutIntegration> args,
        @NonNull CachedTrigger terminalErrorHandler,
        @NonNull CachedSinkWithPayload<GooglePlayPurchasesUpdatePayload> purchasesUpdatedListener,
        @NonNull CachedSinkWithPayload<GooglePlayUserChoiceDetailsPayload> userChoiceDetailsReporter) {
        // The base class receives the connected client and the shared args, and this class keeps
        // only the user-choice config.
        super(cachedClient, args);

        this.withUserChoice = withUserChoice;

        // The sink is filled by the Play listener that the factory built, so this call links Play
        // purchase updates to onPurchasesUpdated.
        purchasesUpdatedListener.setCallback(BillingClientGooglePlayWithUserChoice::onPurchasesUpdated);
    }

    private static void onPurchasesUpdated(@NonNull GooglePlayPurchasesUpdatePayload payload) {
        // ignore
    }

    @NonNull
    private final Config.Integration.GooglePlay.WithUserChoice withUserChoice;

    /**
     * Answers NOT_SUPPORTED for every feature without consulting the Play client.
     */
    @NonNull
    @Override
    public BillingResult isFeatureSupported(@NonNull @BillingClient.FeatureType String feature) {
        return BillingResultHelper.NOT_SUPPORTED;
    }

    /**
     * Both launchBillingFlow overloads return NOT_SUPPORTED without opening any UI, whatever
     * activity or params are passed.
     */
    @NonNull
    @Override
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        return BillingResultHelper.NOT_SUPPORTED;
    }

    @NonNull
    @Override
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowTokenParams params) {
        return BillingResultHelper.NOT_SUPPORTED;
    }

    @Override
    public void acknowledgePurchase(
        @NonNull AcknowledgePurchaseParams params,
        @NonNull AcknowledgePurchaseResponseListener listener) {

    }

    @Override
    public void consumeAsync(
        @NonNull ConsumeParams params,
        @NonNull ConsumeResponseListener listener) {

    }

    @Override
    public void endConnection() {

    }

    @Override
    public void getBillingConfigAsync(@NonNull GetBillingConfigParams params, @NonNull BillingConfigResponseListener listener) {

    }

    @Override
    public void queryProductDetailsAsync(
        @NonNull QueryProductDetailsParams params,
        @NonNull ProductDetailsResponseListener listener) {

    }

    @Override
    public void queryPurchaseHistoryAsync(@NonNull QueryPurchaseHistoryParams params, @NonNull PurchaseHistoryResponseListener listener) {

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
