/*
 * Bundles three continuations behind one Function, each with a ThreadPool and up to three captured
 * values. The constructor that ran decides the index. Index 0 refreshes an AuthenticatorWithToken
 * from an AuthRefreshToken result. Index 1 builds a Google Play client from an IBillingClientImpl
 * result. Index 2 consumes a purchase from a Pair result through PrivonorPurchaseManagerEvents.
 */
package com.privonor.android.mobile;

import android.content.Context;
import android.util.Pair;

import java.util.concurrent.ExecutorService;
import java.util.function.Function;

public final class ContextFunction implements Function {
    final public int caseIndex;
    final public ThreadPool threadPool;
    /**
     * first, second and third hold different types depending on the constructor. apply casts them
     * back by index, so their contents must match the constructor that set that index.
     */
    final public Object first;
    final public Object second;
    final public Object third;

    public ContextFunction(AuthenticatorWithToken authenticatorPrivonorWithAutoJWT, Context context, ThreadPool threadPool, ExecutorService executorService) {
        this.caseIndex = 0;
        this.first = authenticatorPrivonorWithAutoJWT;
        this.second = context;
        this.threadPool = threadPool;
        this.third = executorService;
    }

    public ContextFunction(Config.Integration.GooglePlay googlePlay, BillingClientImplArgsBase args, CachedTrigger googlePlayPurchasesUpdated, ThreadPool threadPool) {
        this.caseIndex = 1;
        this.first = googlePlay;
        this.second = args;
        this.third = googlePlayPurchasesUpdated;
        this.threadPool = threadPool;
    }

    /**
     * Here consumeParams goes to second and parsed to third, while threadPool sits between them in
     * the parameter list.
     */
    public ContextFunction(PrivonorPurchaseManagerEvents privonorPurchaseManagerEvents, ThreadPool threadPool, ConsumeParams consumeParams, DecodedPurchaseToken parsed) {
        this.caseIndex = 2;
        this.first = privonorPurchaseManagerEvents;
        this.threadPool = threadPool;
        this.second = consumeParams;
        this.third = parsed;
    }

    @Override
    public final Object apply(Object result) {
        switch (this.caseIndex) {
            case 0:
                return AuthenticatorWithToken.refreshWithToken((AuthenticatorWithToken)this.first, (Context)this.second, (ThreadPool)this.threadPool,(ExecutorService)this.third, (AuthRefreshToken)result);
            case 1:
                return BillingClientGooglePlayFactory.createFromPlayAsync((Config.Integration.GooglePlay)this.first, (BillingClientImplArgsBase)this.second, (CachedTrigger)this.third, (ThreadPool)this.threadPool, (IBillingClientImpl)result);
            // The empty default falls out of the switch to the final return, so index 2 and any
            // other value take the consume path.
            default:
        }
        return PrivonorPurchaseManagerEvents.consumeWithToken((PrivonorPurchaseManagerEvents)this.first, (ThreadPool)this.threadPool, (ConsumeParams)this.second, (DecodedPurchaseToken)this.third, (Pair)result);
    }
}
