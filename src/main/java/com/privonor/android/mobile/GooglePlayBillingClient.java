/*
 * Wraps a Google Play Billing library client. connect starts the connection and returns a future
 * that completes with the setup result, while disconnections are reported through a separate
 * callback. shutdown ends the connection and logs any exception instead of throwing it.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;

import java.util.concurrent.CompletableFuture;

final class GooglePlayBillingClient {
    @NonNull
    private final com.android.billingclient.api.BillingClient billingClient;

    public GooglePlayBillingClient(@NonNull com.android.billingclient.api.BillingClient billingClient) {
        this.billingClient = billingClient;
    }

    @NonNull
    public com.android.billingclient.api.BillingClient getBillingClient() {
        return billingClient;
    }

    @NonNull
    public CompletableFuture<GooglePlayBillingResult> connect(@NonNull CachedTrigger onDisconnected) {
        // Adapts a CachedTrigger to the Runnable overload through its trigger method.
        return connect(onDisconnected::trigger);
    }

    @NonNull
    public CompletableFuture<GooglePlayBillingResult> connect(@NonNull Runnable onDisconnected) {
        // The future is completed only from onBillingSetupFinished, with the setup result wrapped
        // even when the result reports a failure; it is never completed exceptionally here.
        CompletableFuture<GooglePlayBillingResult> future = new CompletableFuture<>();

        billingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // Disconnection goes to the callback rather than the future, because the future
                // may already hold the setup result.
                onDisconnected.run();
            }

            @Override
            public void onBillingSetupFinished(@NonNull com.android.billingclient.api.BillingResult result) {
                future.complete(GooglePlayBillingResult.of(result));
            }
        });

        return future;
    }

    public void shutdown() {
        // Any exception from ending the connection is logged and swallowed, so shutdown never
        // throws.
        try {
            billingClient.endConnection();
        } catch (Exception e) {
            Logger.errorD("Caught an exception while shutting down a Google Play billing client", e);
        }
    }
}
