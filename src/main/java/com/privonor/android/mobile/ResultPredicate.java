/*
 * Turns eight two-argument static checks into a Predicate by capturing one operand, with test
 * supplying the other; kind decides both the check and the types of the operand and the tested
 * value.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import java.util.List;
import java.util.function.Predicate;

public final class ResultPredicate implements Predicate {

    public final Object operand;
    // selects which check runs
    public final int kind;

    public ResultPredicate(Object operand, int kind) {
        this.operand = operand;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 0:
                return BillingClientImplPrivonor.matchesProduct((QueryProductDetailsParams.Product) operand, (FetchedVirtualItem) o);
            case 1:
                // Kinds 1, 4 and 6 test an Integer and kind 5 a Long, so boxed codes or ids can be
                // filtered against a captured result, event manager, Pair or query result.
                return GooglePlayBillingResult.hasResponseCode((GooglePlayBillingResult) operand, (Integer) o);
            case 2:
                return PrivonorEventManager.sameEventId((PrivonorEvent) operand, (PrivonorEvent) o);
            case 3:
                return PrivonorEventManager.isEventAbsent((List) operand, (PrivonorEvent) o);
            case 4:
                return PrivonorPurchaseManagerEvents.isNotConsumed((PrivonorPurchaseManagerEvents) operand, (Integer) o);
            case 5:
                return PrivonorPurchaseManagerEvents.matchesPairValue((Pair)operand, (Long)o);
            case 6:
                return PrivonorPurchaseManagerEvents.noPurchaseWithId((PrivonorPurchaseManager.QueryResult) operand, (Integer) o) ;
            default:
                // Any kind above 6 or below 0 checks a Purchase against the captured Integer with
                // purchaseEventIdEquals.
                return PrivonorPurchaseManagerEvents.purchaseEventIdEquals((Integer) operand, (Purchase) o);
        }
    }
}
