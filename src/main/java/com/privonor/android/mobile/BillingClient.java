/*
 * Public billing facade. A Builder collects a context, a config, a purchases listener and an
 * optional thread pool, then asks BillingClientFactory for an integration client asynchronously.
 * The resulting BillingClient is handed to a create listener. Every public instance method except
 * getImpl passes its call unchanged to that wrapped IBillingClientImpl, so the behaviour depends
 * entirely on which integration was chosen. The nested annotations restrict int and String
 * arguments during static checks only.
 */
package com.privonor.android.mobile;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The billing client the game talks to. It is built for a Config by the factory, which picks the
 * integration (Privonor, Google Play or Auto), and hands each call on to that integration's client.
 */
public final class BillingClient {

    /**
     * With SOURCE retention the annotation is dropped from compiled classes, so codes outside this
     * set are still accepted at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BillingResponseCode.SERVICE_TIMEOUT, BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingResponseCode.SERVICE_DISCONNECTED, BillingResponseCode.OK, BillingResponseCode.USER_CANCELED,
            BillingResponseCode.SERVICE_UNAVAILABLE, BillingResponseCode.BILLING_UNAVAILABLE,
            BillingResponseCode.ITEM_UNAVAILABLE, BillingResponseCode.DEVELOPER_ERROR, BillingResponseCode.ERROR,
            BillingResponseCode.ITEM_ALREADY_OWNED, BillingResponseCode.ITEM_NOT_OWNED,
            BillingResponseCode.NETWORK_ERROR})
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        // The codes jump from 8 to 12, so 9, 10 and 11 are not members of this set.
        int NETWORK_ERROR = 12;
    }

    /** The features isFeatureSupported is asked about. */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({FeatureType.SUBSCRIPTIONS, FeatureType.SUBSCRIPTIONS_UPDATE,
            FeatureType.PRICE_CHANGE_CONFIRMATION, FeatureType.IN_APP_MESSAGING,
            FeatureType.PRODUCT_DETAILS, FeatureType.BILLING_CONFIG,
            FeatureType.ALTERNATIVE_BILLING_ONLY})
    public @interface FeatureType {
        // These strings are passed through isFeatureSupported unchanged, and the integration
        // client decides how to answer each one.
        String SUBSCRIPTIONS = "subscriptions";
        String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";
        String PRICE_CHANGE_CONFIRMATION = "priceChangeConfirmation";
        String IN_APP_MESSAGING = "bbb";
        String PRODUCT_DETAILS = "fff";
        String BILLING_CONFIG = "ggg";
        String ALTERNATIVE_BILLING_ONLY = "jjj";
    }

    /**
     * Set once in the constructor and never replaced, so this client stays bound to one
     * integration for its whole life.
     */
    @NonNull
    private final IBillingClientImpl impl;

    /**
     * Only notifyCreated calls this, so a BillingClient exists only after the factory has produced
     * an integration client.
     */
    private BillingClient(@NonNull IBillingClientImpl impl) {
        this.impl = impl;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    /** The integration's client that this one hands its calls to. */
    @NonNull
    public IBillingClientImpl getImpl() {
        return impl;
    }

    @NonNull
    public IBillingConnectionState getBillingConnectionState() {
        return impl.getBillingConnectionState();
    }

    @NonNull
    public BillingResult isFeatureSupported(@NonNull @FeatureType String feature) {
        return impl.isFeatureSupported(feature);
    }

    /**
     * What the listener hears depends on the integration; for example, the alternative-only Google
     * Play client leaves this call empty.
     */
    public void startConnection(@NonNull BillingClientStateListener listener) {
        impl.startConnection(listener);
    }

    public void endConnection() {
        impl.endConnection();
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                         @NonNull ProductDetailsResponseListener listener) {
        impl.queryProductDetailsAsync(params, listener);
    }

    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        // The two overloads are chosen at compile time by the type of params, and each goes to the
        // matching overload on impl.
        return impl.launchBillingFlow(activity, params);
    }

    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowTokenParams params) {
        return impl.launchBillingFlow(activity, params);
    }

    public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener listener) {
        impl.consumeAsync(params, listener);
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
                                    @NonNull AcknowledgePurchaseResponseListener listener) {
        impl.acknowledgePurchase(params, listener);
    }

    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener listener) {
        impl.queryPurchasesAsync(params, listener);
    }

    public void queryPurchaseHistoryAsync(@NonNull QueryPurchaseHistoryParams params,
                                          @NonNull PurchaseHistoryResponseListener listener) {
        impl.queryPurchaseHistoryAsync(params, listener);
    }

    public void getBillingConfigAsync(@NonNull GetBillingConfigParams params,
                                      @NonNull BillingConfigResponseListener listener) {
        impl.getBillingConfigAsync(params, listener);
    }

    public void validateAsync(@NonNull ValidateParams params, @NonNull ValidateResponseListener listener) {
        impl.validateAsync(params, listener);
    }

    public void getAuthenticationToken(@NonNull IAuthenticationTokenCallback callback) {
        impl.getAuthenticationToken(callback);
    }

    /**
     * Builds a client for a config and a purchases listener. The build is asynchronous (choosing
     * the integration may ask the device and connect to Google Play), so build reports the client,
     * or the failure, to a create listener.
     */
    public static final class Builder {
        @NonNull
        private final Context context;
        /**
         * The config and the listener stay null until their setters are called, and build checks
         * both before doing anything else.
         */
        @Nullable
        private Config config;
        @Nullable
        private PurchasesUpdatedListener listener;
        @Nullable
        private ThreadPool threadPool;

        private Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setConfig(@NonNull Config config) {
            this.config = config;
            return this;
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder setThreadPool(@NonNull ThreadPool threadPool) {
            this.threadPool = threadPool;
            return this;
        }

        public void build(@NonNull IBillingClientCreateListener createListener) {
            // If either one is missing, the failure is reported synchronously on the caller's
            // thread and nothing is built; the thread pool alone is optional.
            if (config == null || listener == null) {
                createListener.onBillingClientCreateFailed(BillingResult.create(
                        BillingResponseCode.DEVELOPER_ERROR, "A config and a purchases listener are required"));
                return;
            }
            // When no pool was set, each call to build creates a new pool rather than sharing one.
            ThreadPool pool = threadPool != null ? threadPool : ThreadPool.create("PrivonorBilling");
            // The field is read once, so the args and the integration choice are taken from the
            // same config.
            Config cfg = config;
            BillingClientImplArgsBase<ConfigWithoutIntegration> args =
                    new BillingClientImplArgsBase<>(context, pool, cfg, listener);
            // thenAccept is given no executor, so the create listener runs on the thread that
            // completes the factory's future, or on the caller's thread if the future is already
            // complete. voidFold sends a left BillingResult to onBillingClientCreateFailed and a
            // right client to notifyCreated.
            BillingClientFactory.create(cfg.getIntegration(), args).thenAccept(either -> either.voidFold(
                    createListener::onBillingClientCreateFailed,
                    impl -> notifyCreated(createListener, impl)));
        }

        /**
         * This is the only place a BillingClient is constructed: it wraps the integration client
         * and reports it as created.
         */
        public static void notifyCreated(@NonNull IBillingClientCreateListener createListener,
                                         @NonNull IBillingClientImpl impl) {
            createListener.onBillingClientCreated(new BillingClient(impl));
        }
    }
}
