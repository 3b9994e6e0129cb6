/*
 * Holds the context, configuration and purchases listener shared by every integration and declares
 * the operations each integration carries out. Calls that can answer at once (feature support,
 * launching a billing flow, the connection state) return their result. The rest report through the
 * listener passed with them, so a subclass must call that listener on every outcome, failure
 * included.
 */
package com.privonor.android.mobile;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * One billing integration (Privonor or Google Play) behind the BillingClient facade.
 */
public abstract class IBillingClientImpl {
    /**
     * The getters read through this object on every call rather than copying its values.
     */
    @NonNull
    private final BillingClientImplArgsBase<ConfigWithoutIntegration> args;

    protected IBillingClientImpl(@NonNull BillingClientImplArgsBase<ConfigWithoutIntegration> args) {
        this.args = args;
    }

    @NonNull
    public Context getContext() {
        return args.getContext();
    }

    @NonNull
    public ConfigWithoutIntegration getConfig() {
        return args.getConfig();
    }

    /**
     * launchBillingFlow returns only a BillingResult; the purchases a flow produces are reported
     * to this listener instead.
     */
    @NonNull
    public PurchasesUpdatedListener getListener() {
        return args.getListener();
    }

    @NonNull
    public abstract IBillingConnectionState getBillingConnectionState();

    @NonNull
    public abstract BillingResult isFeatureSupported(@NonNull String feature);

    /**
     * Reports its outcome to the given listener rather than returning it.
     */
    public abstract void startConnection(@NonNull BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                                  @NonNull ProductDetailsResponseListener listener);

    @NonNull
    public abstract BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params);

    @NonNull
    public abstract BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowTokenParams params);

    public abstract void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener listener);

    public abstract void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
                                             @NonNull AcknowledgePurchaseResponseListener listener);

    public abstract void queryPurchasesAsync(@NonNull QueryPurchasesParams params,
                                             @NonNull PurchasesResponseListener listener);

    public abstract void queryPurchaseHistoryAsync(@NonNull QueryPurchaseHistoryParams params,
                                                   @NonNull PurchaseHistoryResponseListener listener);

    public abstract void getBillingConfigAsync(@NonNull GetBillingConfigParams params,
                                               @NonNull BillingConfigResponseListener listener);

    public abstract void validateAsync(@NonNull ValidateParams params, @NonNull ValidateResponseListener listener);

    /**
     * An integration without tokens answers the callback with a failure result and a null token,
     * as the Google Play subclass does with NOT_SUPPORTED.
     */
    public abstract void getAuthenticationToken(@NonNull IAuthenticationTokenCallback callback);
}
