package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import java.util.Optional;

/**
 * Base of the Privonor client's connection states (BillingConnectionStatePrivonor): Disconnected,
 * Connecting, Connected, Authenticated, AuthenticatedWithProducts and Closed. Each state answers the
 * state questions by what it is; asConnecting is the one each state implements. ifNotClosed runs
 * an action at once unless the client has been closed (results arriving after endConnection are
 * dropped).
 */
abstract class IBillingConnectionStatePrivonor implements IBillingConnectionState {
    @NonNull
    public abstract Optional<BillingConnectionStatePrivonor.Connecting> asConnecting();

    public boolean isDisconnected() {
        return this instanceof BillingConnectionStatePrivonor.Disconnected;
    }

    public boolean isConnecting() {
        return asConnecting().isPresent();
    }

    public boolean isConnected() {
        return this instanceof BillingConnectionStatePrivonor.IConnected;
    }

    public boolean isAuthenticated() {
        return this instanceof BillingConnectionStatePrivonor.IAuthenticated;
    }

    public boolean isClosed() {
        return this instanceof BillingConnectionStatePrivonor.Closed;
    }

    public void ifNotClosed(@NonNull Runnable action) {
        if (!isClosed()) {
            action.run();
        }
    }
}
