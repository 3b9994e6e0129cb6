/*
 * Defers a three-argument static call until get(), so the work is set up now and only started when
 * a value is requested. The three slots are kept as Object and each branch casts them for its
 * target. The targets cover authentication start, access-token calls, payment and order status
 * requests, and inventory consume and query.
 */
package com.privonor.android.mobile;

import android.content.Context;

import com.privonor.android.payments.data.AccessToken;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/** Supplier that forwards to one of several targets chosen by {@code kind}. */
public final class SwitchingSupplier implements Supplier {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 7 and stores the ThreadPool in third and the watch in second. The default branch
     * reads that layout back as queryItems(first, third, second).
     */
    public SwitchingSupplier(PrivonorPurchaseManagerInventory inventory, ThreadPool threadPool, StartStopWatch watch) {
        this.kind = 7;
        this.first = inventory;
        this.third = threadPool;
        this.second = watch;
    }

    /**
     * The general form: kind and slot layout are the caller's responsibility, and nothing is
     * checked until get() casts.
     */
    public SwitchingSupplier(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Most branches pass first, second, third in order; only the default branch swaps second
        // and third.
        switch (this.kind) {
            case 0:
                return AuthenticatorWithToken.startAuthentication((AuthenticatorWithToken) this.first, (Context) this.second, (ThreadPool) this.third);
            case 1:
                return BillingClientImplPrivonor.supplyWithAccessToken((AccessToken) this.first, (Long) this.second, (Supplier) this.third);
            case 2:
                return BillingClientImplPrivonor.collectWithAccessToken((List) this.first, (AtomicReference) this.second, (AccessToken) this.third);
            case 3:
                return BillingFlowProxyListener.createPaymentRequest((Optional) this.first, (AccessToken) this.second, (ConfigWithoutIntegration.Payments) this.third);
            case 4:
                return BillingFlowProxyListener.requestOrderStatus((BillingFlowProxyListener) this.first, (Long) this.second, (AccessToken) this.third);
            case 5:
                return FutureUtils.supplyInto((Supplier) this.first, (AtomicReference) this.second, (ExecutorService) this.third);
            case 6:
                return PrivonorPurchaseManagerInventory.consumePurchase((PrivonorPurchaseManagerInventory) this.first, (DecodedPurchaseToken) this.second, (ConsumeParams) this.third);
            // Kind 7, and any other unlisted value, reaches queryItems, with the watch read from
            // second and the pool from third.
            default:
                return PrivonorPurchaseManagerInventory.queryItems((PrivonorPurchaseManagerInventory) this.first, (ThreadPool) this.third, (StartStopWatch) this.second);
        }
    }
}
