/*
 * Lets a retry attempt, a purchases query, a validation or a WebUtils query step finish with state
 * captured up front, adding the arriving value as the last argument; caseIndex picks the handler,
 * and each handler casts the captured fields to its own types.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** Passes three captured arguments and the accepted value to the callback selected by {@code caseIndex}. */
public final class TripleArgConsumer implements Consumer {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public TripleArgConsumer(Object firstArg, Object secondArg, Object thirdArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public void accept(Object value) {
        switch (caseIndex) {
            // Case 0 reorders the arguments to firstArg, thirdArg, secondArg, so the future
            // belongs in thirdArg and the Supplier in secondArg; the other cases keep the captured
            // order, and cases 1 and 2 need a StartStopWatch in secondArg.
            case 0: AsyncRetryScheduler.onRetryAttempt((AsyncRetryScheduler.Canceller) firstArg, (CompletableFuture) thirdArg, (Supplier) secondArg, (AsyncRetryScheduler.IRetryAttempt) value); return;
            case 1: BillingClientImplPrivonor.onQueryPurchasesResult((BillingClientImplPrivonor) firstArg, (StartStopWatch) secondArg, (PurchasesResponseListener) thirdArg, (Either) value); return;
            case 2: BillingClientImplPrivonor.onValidateResult((BillingClientImplPrivonor) firstArg, (StartStopWatch) secondArg, (ValidateResponseListener) thirdArg, (Either) value); return;
            default: WebUtils.onQueryPair((String) firstArg, (List) secondArg, (CompletableFuture) thirdArg, (Pair) value); return;
        }
    }
}
