/*
 * A Function that defers one of five static methods until a value arrives, holding their other
 * five arguments as untyped slots. A caller that supplies only one value can thus complete a call
 * that needs six. The variant selects the target method and how each slot is cast, and the
 * target's result is returned unchanged.
 */
package com.privonor.android.mobile;

import android.content.Context;
import android.util.Pair;

import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

/**
 * Five untyped slots whose types are fixed by the variant, and the applied value is always passed
 * last. It is a GooglePlayBillingClient for 0, a BillingResult for 1, a DecodedPurchaseTokenPrivonor
 * for 2, an Optional for 3 and a QueryResult otherwise.
 */
public final class FactoryFunction implements Function {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final /* synthetic */ int variant;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 reads slots four and five as two separate CachedSinkWithPayload
                // values, so their order at construction is not checked by any cast.
                return BillingClientGooglePlayFactory.createUserChoiceClient((Config.Integration.GooglePlay.WithUserChoice) this.first, (BillingClientImplArgsBase) this.second, (CachedTrigger) this.third, (CachedSinkWithPayload) this.fourth, (CachedSinkWithPayload) this.fifth, (GooglePlayBillingClient) obj);
            case 1:
                // Variant 1 holds Function values in the second and fifth slots, plus a Runnable,
                // a Context and an ExecutorService.
                return BillingClientGooglePlayFactory.buildClientAsync((Runnable) this.first, (Function) this.second, (Context) this.third, (ExecutorService) this.fourth, (Function) this.fifth, (BillingResult) obj);
            case 2:
                return BillingClientImplPrivonor.consumeAsyncLambda47((BillingClientImplPrivonor) this.first, (IBillingConnectionStatePrivonor) this.second, (AuthPayload) this.third, (ConsumeParams) this.fourth, (StartStopWatch) this.fifth, (DecodedPurchaseTokenPrivonor) obj);
            case 3:
                // Variants 2 and 3 use the same layout for client, payload, params and stopwatch.
                // Variant 3, however, needs a BillingConnectionStatePrivonor.IAuthenticated in the
                // second slot, not an IBillingConnectionStatePrivonor.
                return BillingClientImplPrivonor.consumeAfterAuth((BillingClientImplPrivonor) this.first, (BillingConnectionStatePrivonor.IAuthenticated) this.second, (AuthPayload) this.third, (ConsumeParams) this.fourth, (StartStopWatch) this.fifth, (Optional) obj);
            default:
                // Variant 4 and any other value take a PrivonorPurchaseManagerEvents first and a
                // QueryResult as the applied value.
                return PrivonorPurchaseManagerEvents.handleQueryResult((PrivonorPurchaseManagerEvents) this.first, (Pair) this.second, (ThreadPool) this.third, (ConsumeParams) this.fourth, (DecodedPurchaseToken) this.fifth, (PrivonorPurchaseManager.QueryResult) obj);
        }
    }

    /**
     * The variant is last. No cast happens here, so a wrong slot type shows up only when apply
     * runs.
     */
    public /* synthetic */ FactoryFunction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }
}
