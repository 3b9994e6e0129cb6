/*
 * Adapts four FutureUtils helpers to the Function interface, and the index fixed at construction
 * picks the helper. Each call passes the captured AtomicReference together with the input, cast to
 * the type that helper expects.
 */
package com.privonor.android.mobile;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

public final class AtomicReferenceFunction implements Function {
    public final int caseIndex;
    public final AtomicReference reference;

    public AtomicReferenceFunction(AtomicReference reference, int captureIndex) {
        this.caseIndex = captureIndex;
        this.reference = reference;
    }

    @Override
    public final Object apply(Object t) {
        // Index 0 stores a BillingResult, 1 captures an Either, 2 stores a Failure, and any other
        // value resolves an Either. The same reference instance goes to every call, and an input
        // of the wrong type throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return FutureUtils.storeBillingResult(reference, (BillingResult) t);
            case 1:
                return FutureUtils.captureEither(reference, (Either) t);
            case 2:
                return FutureUtils.storeFailure(reference, (AsyncRetryScheduler.Failure) t);
            default:
                return FutureUtils.resolveEither(reference, (Either) t);
        }
    }
}
