// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient: a store for a
// user who has bought nothing. It connects, offers no extra feature, and owns no purchase.
package com.android.billingclient.api;

import android.content.Context;

public abstract class BillingClient {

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
        int NETWORK_ERROR = 12;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract boolean isReady();

    public abstract BillingResult isFeatureSupported(String feature);

    public abstract void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener);

    public abstract void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener);

    public static final class Builder {
        final Context context;
        PurchasesUpdatedListener listener;
        UserChoiceBillingListener userChoiceListener;
        boolean alternativeBillingOnly;
        boolean pendingPurchases;

        Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchases = true;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return enablePendingPurchases();
        }

        public Builder enableAlternativeBillingOnly() {
            this.alternativeBillingOnly = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enableUserChoiceBilling(UserChoiceBillingListener listener) {
            this.userChoiceListener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new LocalBillingClient(this);
        }
    }

    /** The store of this machine: answers at once on the calling thread. */
    static final class LocalBillingClient extends BillingClient {
        private boolean ready;

        LocalBillingClient(Builder builder) {
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            ready = true;
            listener.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build());
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.FEATURE_NOT_SUPPORTED)
                    .setDebugMessage("Feature '" + feature + "' is not offered").build();
        }

        @Override
        public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) {
            listener.onAlternativeBillingOnlyAvailabilityResponse(BillingResult.newBuilder()
                    .setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
                    .setDebugMessage("Alternative billing is not offered").build());
        }

        @Override
        public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
            listener.onBillingConfigResponse(BillingResult.newBuilder()
                    .setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
                    .setDebugMessage("No billing config").build(), null);
        }
    }
}
