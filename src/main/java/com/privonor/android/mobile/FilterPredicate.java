/*
 * Adapts eight two-argument static checks to the one-argument Predicate shape by capturing the
 * first argument as target, so the object fits any API that takes a Predicate. Kind picks the
 * check and also sets the types that target and the tested value must have.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import java.util.List;
import java.util.function.Predicate;

/* Tests a value against the captured target with the check selected by kind. */
public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public FilterPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object t) {
        // Each case casts both target and t, so a mismatch throws ClassCastException rather than
        // returning false. Kind 7, and any value above it or below 0, compares an Integer target
        // with a Purchase.
        switch (this.kind) {
            case 0:
                return BillingClientImplPrivonor.matchesProduct((QueryProductDetailsParams.Product) this.target, (FetchedVirtualItem) t);
            case 1:
                return GooglePlayBillingResult.hasResponseCode((GooglePlayBillingResult) this.target, (Integer) t);
            case 2:
                return PrivonorEventManager.sameEventId((PrivonorEvent) this.target, (PrivonorEvent) t);
            case 3:
                return PrivonorEventManager.isEventAbsent((List) this.target, (PrivonorEvent) t);
            case 4:
                return PrivonorPurchaseManagerEvents.isNotConsumed((PrivonorPurchaseManagerEvents) this.target, (Integer) t);
            case 5:
                return PrivonorPurchaseManagerEvents.matchesPairValue((Pair) this.target, (Long) t);
            case 6:
                return PrivonorPurchaseManagerEvents.noPurchaseWithId((PrivonorPurchaseManager.QueryResult) this.target, (Integer) t);
            default:
                return PrivonorPurchaseManagerEvents.purchaseEventIdEquals((Integer) this.target, (Purchase) t);
        }
    }
}
