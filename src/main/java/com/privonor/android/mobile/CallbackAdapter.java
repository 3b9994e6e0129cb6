/*
 * Bridges two callback interfaces to static handlers through two untyped slots whose meaning
 * depends on which callback fires: for alternative billing availability, first is the
 * CompletableFuture to settle and second the Google Play client; for page fetches, first is the
 * BiFunction that loads a page and second the thread pool.
 */
package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

public final class CallbackAdapter implements com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener,
        PagedFetcher.ICallback {

    public final Object first;
    public final Object second;

    public CallbackAdapter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onAlternativeBillingOnlyAvailabilityResponse(com.android.billingclient.api.BillingResult billingResult) {
        BillingClientGooglePlayFactory.onAlternativeBillingOnlyAvailability((CompletableFuture) first,
                (GooglePlayBillingClient) second, billingResult);
    }

    @Override
    public CompletableFuture onFetch(int skip, int limit) {
        return PrivonorPurchaseManagerInventory.fetchPage((BiFunction) first,
                (ThreadPool) second, skip, limit);
    }
}
