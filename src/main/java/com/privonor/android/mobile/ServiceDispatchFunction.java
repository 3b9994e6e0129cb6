/*
 * Captures the arguments of three asynchronous steps so each can run as a Function once its input
 * is ready: an authentication refresh with a refresh token, a Google Play client factory call with
 * an IBillingClientImpl, and a purchase consume with a Pair. The constructor overload fixes the
 * selector and decides what the untyped target, context and extra fields hold. apply casts those
 * fields back to the same types.
 */
package com.privonor.android.mobile;

import android.content.Context;
import android.util.Pair;

import java.util.concurrent.ExecutorService;
import java.util.function.Function;

public final class ServiceDispatchFunction implements Function {

    public final int selector;
    public final Object target;
    public final Object context;
    public final ThreadPool threadPool;
    public final Object extra;

    public ServiceDispatchFunction(AuthenticatorWithToken target, Context context, ThreadPool threadPool, ExecutorService extra) {
        this.selector = 0;
        this.target = target;
        this.context = context;
        this.threadPool = threadPool;
        this.extra = extra;
    }

    /**
     * In this overload context holds a BillingClientImplArgsBase rather than an Android Context,
     * and extra holds a CachedTrigger.
     */
    public ServiceDispatchFunction(Config.Integration.GooglePlay target, BillingClientImplArgsBase context, CachedTrigger extra, ThreadPool threadPool) {
        this.selector = 1;
        this.target = target;
        this.context = context;
        this.extra = extra;
        this.threadPool = threadPool;
    }

    /**
     * Here context carries the ConsumeParams and extra carries the DecodedPurchaseToken, which the
     * default branch reads back.
     */
    public ServiceDispatchFunction(PrivonorPurchaseManagerEvents target, ThreadPool threadPool, ConsumeParams context, DecodedPurchaseToken extra) {
        this.selector = 2;
        this.target = target;
        this.threadPool = threadPool;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object value) {
        switch (selector) {
            case 0: {
                AuthRefreshToken refreshToken = (AuthRefreshToken)value;
                AuthenticatorWithToken auth = (AuthenticatorWithToken) target;
                Context ctx = (Context) context;
                ThreadPool pool = threadPool;
                ExecutorService executor = (ExecutorService) extra;
                return AuthenticatorWithToken.refreshWithToken(auth, ctx, pool, executor, refreshToken);
            }
            case 1: {
                IBillingClientImpl impl = (IBillingClientImpl)value;
                return BillingClientGooglePlayFactory.createFromPlayAsync((Config.Integration.GooglePlay)target, (BillingClientImplArgsBase)context, (CachedTrigger)extra, threadPool, impl);
            }
            default: {
                DecodedPurchaseToken token = (DecodedPurchaseToken) extra;
                Pair<?, ?> pair = (Pair<?, ?>) value;
                return PrivonorPurchaseManagerEvents.consumeWithToken((PrivonorPurchaseManagerEvents)target, threadPool, (ConsumeParams)context, token, (Pair) pair);
            }
        }
    }
}
