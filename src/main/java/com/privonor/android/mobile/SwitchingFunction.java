/*
 * Binds three values so that a later result, passed to apply(), can go into a three-argument
 * static continuation; whatever the continuation returns is returned. The branches cover
 * authentication after a billing result, Google Play client creation, order status handling,
 * authenticated purchase queries and consumes, and inventory loading. Each branch casts its slots
 * and the applied value to the continuation's parameter types.
 */
package com.privonor.android.mobile;

import android.content.Context;

import com.privonor.android.payments.data.AccessToken;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;

/** Function with three bound values that forwards to a target chosen by {@code kind}. */
public final class SwitchingFunction implements Function {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Slots are stored as given. Every branch reads them in first, second, third order, followed
     * by the applied value.
     */
    public SwitchingFunction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a BillingResult as the applied value, with the authenticator,
                // Context and ThreadPool bound in that order.
                return AuthenticatorWithToken.onBillingResult((AuthenticatorWithToken) this.first, (Context) this.second, (ThreadPool) this.third, (BillingResult) obj);
            case 1:
                return BillingClientGooglePlayFactory.createWithAlternativeOnly((Config.Integration.GooglePlay.WithAlternativeOnly) this.first, (BillingClientImplArgsBase) this.second, (CachedTrigger) this.third, (GooglePlayBillingClient) obj);
            case 2:
                return BillingClientImplPrivonor.onOrderStatus((AtomicReference) this.first, (AccessToken) this.second, (Long) this.third, (Server.OrderStatusInfo) obj);
            case 3:
                return BillingClientImplPrivonor.queryPurchasesAuthenticated((BillingClientImplPrivonor) this.first, (QueryPurchasesParams) this.second, (StartStopWatch) this.third, (AuthPayload) obj);
            case 4:
                return BillingClientImplPrivonor.consumeAuthenticated((BillingClientImplPrivonor) this.first, (ConsumeParams) this.second, (StartStopWatch) this.third, (AuthPayload) obj);
            case 5:
                return BillingClientImplPrivonor.onAuthenticated((BillingClientImplPrivonor) this.first, (Config.Integration.Privonor.Authentication) this.second, (Consumer) this.third, (BillingConnectionStatePrivonor.IAuthenticated) obj);
            // Kind 6, and any unlisted value, passes the loaded List to onItemsLoaded with a
            // StartStopWatch bound in first.
            default:
                return PrivonorPurchaseManagerInventory.onItemsLoaded((StartStopWatch) this.first, (QueryPurchasesParams) this.second, (Consumer) this.third, (List) obj);
        }
    }
}
