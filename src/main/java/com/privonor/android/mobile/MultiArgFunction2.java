/*
 * Holds up to five captured values and a kind so one of five multi-argument static steps can be
 * used as a single-argument Function in a future chain, with apply supplying the stage result as
 * the last argument. The slots are untyped and their meaning changes with kind, so a caller must
 * fill first to fifth in the order the chosen branch casts them.
 */
package com.privonor.android.mobile;

import android.content.Context;
import android.util.Pair;

import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

public final class MultiArgFunction2 implements Function {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    // selects which function runs
    public final int kind;

    public MultiArgFunction2(Object first, Object second,
                             Object third, Object fourth,
                             Object fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                // Kind 0 wraps a newly created Google Play client, with first the user choice
                // config, second the base args, third the trigger and fourth and fifth two payload
                // sinks.
                return BillingClientGooglePlayFactory.wrapUserChoiceClient((Config.Integration.GooglePlay.WithUserChoice) first,
                        (BillingClientImplArgsBase) second, (CachedTrigger) third, (CachedSinkWithPayload) fourth,
                        (CachedSinkWithPayload) fifth, (GooglePlayBillingClient) o);
            case 1:
                // Kind 1 reacts to a setup BillingResult, with first a Runnable, second and fifth
                // Functions, third a Context and fourth an ExecutorService.
                return BillingClientGooglePlayFactory.handleSetupResult((Runnable) first, (Function) second,
                        (Context) third, (ExecutorService) fourth, (Function) fifth, (BillingResult) o);
            case 2:
                // Kind 2 consumes once a token is decoded; kind 3 below takes first, third, fourth
                // and fifth in the same slots but an authenticated state in second and an Optional
                // as the stage result.
                return BillingClientImplPrivonor.consumeDecodedToken((BillingClientImplPrivonor) first,
                        (IBillingConnectionStatePrivonor) second, (AuthPayload) third,
                        (ConsumeParams) fourth, (StartStopWatch) fifth,
                        (DecodedPurchaseTokenPrivonor) o);
            case 3:
                return BillingClientImplPrivonor.completeConsume((BillingClientImplPrivonor) first,
                        (BillingConnectionStatePrivonor.IAuthenticated) second,
                        (AuthPayload) third, (ConsumeParams) fourth,
                        (StartStopWatch) fifth, (Optional) o);

            default:
                // Any kind above 3 or below 0 consumes from a purchase query result, with second a
                // Pair, third the thread pool and fifth an already decoded token.
                return PrivonorPurchaseManagerEvents.consumeFromQueryResult((PrivonorPurchaseManagerEvents) first,
                        (Pair) second, (ThreadPool) third, (ConsumeParams) fourth,
                        (DecodedPurchaseToken) fifth, (PrivonorPurchaseManager.QueryResult) o);

        }

    }
}
