package com.privonor.android.mobile;

import androidx.annotation.NonNull;

/**
 * A Google Play client (user choice or alternative only) over a connected Google Play Billing
 * client. Its connection is Google Play's, which the factory has already made; it has no
 * authentication token of its own.
 */
abstract class IBillingClientImplGooglePlay extends IBillingClientImpl {
    @NonNull
    protected final GooglePlayBillingClient cachedClient;

    protected IBillingClientImplGooglePlay(@NonNull GooglePlayBillingClient cachedClient,
                                           @NonNull BillingClientImplArgsBase<ConfigWithoutIntegration> args) {
        super(args);
        this.cachedClient = cachedClient;
    }

    @NonNull
    @Override
    public IBillingConnectionState getBillingConnectionState() {
        return ConnectedToGooglePlay.INSTANCE;
    }

    @Override
    public void getAuthenticationToken(@NonNull IAuthenticationTokenCallback callback) {
        notifyTokenUnavailable(callback);
    }

    public static void notifyTokenUnavailable(@NonNull IAuthenticationTokenCallback callback) {
        callback.onAuthenticationTokenReceived(BillingResultHelper.NOT_SUPPORTED, null);
    }

    public static void notifyAuthenticationToken(@NonNull IAuthenticationTokenCallback callback) {
        notifyTokenUnavailable(callback);
    }

    /** The state of a client whose Google Play connection the factory made. */
    static final class ConnectedToGooglePlay implements IBillingConnectionState {
        static final ConnectedToGooglePlay INSTANCE = new ConnectedToGooglePlay();

        @NonNull
        @Override
        public String toString() {
            return "ConnectedToGooglePlay";
        }
    }
}
