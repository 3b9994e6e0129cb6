/*
 * Tests an input against a captured Long. Index 0 compares it with an Invoice through
 * BillingClientImplPrivonor, and any other index compares it with another Long through
 * PrivonorPurchaseManagerEvents.
 */
package com.privonor.android.mobile;

import java.util.function.Predicate;

public final class LongMatchPredicate implements Predicate {
    public final int caseIndex;
    public final Long value;

    public LongMatchPredicate(Long value, int captureIndex) {
        this.caseIndex = captureIndex;
        this.value = value;
    }

    @Override
    public final boolean test(Object t) {
        switch (this.caseIndex) {
            case 0:
                return BillingClientImplPrivonor.invoiceMatchesId(value, (Server.OrderStatusInfo.Invoice)t);
            default:
                return PrivonorPurchaseManagerEvents.isSameId(value, (Long)t);
        }
    }
}
