/*
 * Packs up to three captured objects and a selector into a Supplier, so that a deferred billing,
 * authentication, payment or inventory step can be handed to code that runs it later. get picks
 * one static helper by selector and casts source, watch and threadPool to whatever that helper
 * expects; the field names match their contents in only some branches. The four-argument
 * constructor stores its arguments by position, while the three-argument constructor fixes
 * selector 7 for an inventory fetch.
 */
package com.privonor.android.mobile;

import android.content.Context;

import com.privonor.android.payments.data.AccessToken;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class DispatchingSupplier implements Supplier {

    public final int selector;
    public final Object source;
    public final Object watch;
    public final Object threadPool;

    public DispatchingSupplier(Object source, Object watch, Object threadPool, int selector) {
        this.selector = selector;
        this.source = source;
        this.watch = watch;
        this.threadPool = threadPool;
    }

    /**
     * Stores the stopwatch in watch and the pool in threadPool, which is the layout the default
     * branch reads back.
     */
    public DispatchingSupplier(PrivonorPurchaseManagerInventory account, ThreadPool extra, StartStopWatch thread) {
        this.selector = 7;
        this.source = account;
        this.threadPool = extra;
        this.watch = thread;
    }

    @Override
    public final Object get() {
        // Selector 7, any higher value and any negative value all reach the default inventory
        // fetch. A caller using the four-argument constructor must pass the objects in the order
        // each case casts them.
        switch (selector) {
            case 0: {
                AuthenticatorWithToken owner = (AuthenticatorWithToken) source;
                ThreadPool pool = (ThreadPool) threadPool;
                // In this branch watch carries the Context and threadPool carries the ThreadPool;
                // any other layout throws ClassCastException here.
                Context ctx = (Context) watch;
                return AuthenticatorWithToken.startAuthentication(owner, ctx, pool);
            }
            case 1: {
                // For selector 1, source is the AccessToken, watch is the timeout and threadPool
                // holds a nested Supplier.
                Long timeout = (Long) watch;
                return BillingClientImplPrivonor.supplyWithAccessToken((AccessToken) source, timeout, (Supplier) threadPool);
            }
            case 2: {
                List skus = (List) source;
                AtomicReference cachedInvoice = (AtomicReference) watch;
                return BillingClientImplPrivonor.collectWithAccessToken(skus, cachedInvoice, (AccessToken) threadPool);
            }
            case 3: {
                Optional orderInfo = (Optional) source;
                AccessToken accessToken = (AccessToken) watch;
                ConfigWithoutIntegration.Payments payments = (ConfigWithoutIntegration.Payments) threadPool;
                return BillingFlowProxyListener.createPaymentRequest(orderInfo, accessToken, payments);
            }
            case 4: {
                BillingFlowProxyListener localTracker = (BillingFlowProxyListener) source;
                Long originalTimeout = (Long) watch;
                AccessToken accessToken = (AccessToken) threadPool;
                return BillingFlowProxyListener.requestOrderStatus(localTracker, originalTimeout, accessToken);
            }
            case 5: {
                // Selector 5 swaps the roles: source is the Supplier to run, watch is the
                // AtomicReference that receives its result, and threadPool is the ExecutorService.
                AtomicReference tracker = (AtomicReference) watch;
                java.util.concurrent.ExecutorService origin = (java.util.concurrent.ExecutorService) threadPool;
                Supplier billingResult = (Supplier) source;
                return FutureUtils.supplyInto(billingResult, tracker, origin);
            }
            case 6: {
                DecodedPurchaseToken token = (DecodedPurchaseToken)watch;
                ConsumeParams params = (ConsumeParams)threadPool;
                PrivonorPurchaseManagerInventory inventory = (PrivonorPurchaseManagerInventory)source;
                return PrivonorPurchaseManagerInventory.consumeWith(inventory, token, params);
            }
            default: {
                StartStopWatch stopwatch = (StartStopWatch) watch;
                return PrivonorPurchaseManagerInventory.fetchWith((PrivonorPurchaseManagerInventory) source, (ThreadPool) threadPool, stopwatch);
            }
        }
    }
}
