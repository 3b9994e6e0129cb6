/*
 * Turns a three-argument static check into a Predicate by capturing the first two arguments, with
 * test supplying the third. kind 0 matches a locale and currency code against a CurrencyFormatter,
 * kind 1 runs tickProfile with a Long on a profile holder, and any other kind matches a Purchase
 * against a Pair.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import java.util.Locale;
import java.util.function.Predicate;

public final class MultiArgPredicate implements Predicate {

    public final Object first;
    public final Object second;
    // selects which check runs
    public final int kind;

    public MultiArgPredicate(int kind, Object first, Object second) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object t) {
        switch (kind) {
            case 0:
                return CurrencyFormatter.localeMatchesCurrency((Locale) first, (String) second, (CurrencyFormatter) t);
            case 1:
                return PrivonorEventManager.tickProfile((PrivonorEventManager) first, (Long) second, (PrivonorEventManager.QueryProfileHolder) t);
            default:
                return PrivonorPurchaseManagerEvents.matchesPurchase((PrivonorPurchaseManagerEvents) first, (Pair) second, (Purchase) t);
        }
    }
}
