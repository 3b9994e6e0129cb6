/*
 * A Predicate holding an untyped receiver and argument, which tests an element by passing it as
 * the third argument to one of three static checks. Variant 0 expects a Locale and a String, 1
 * expects a PrivonorEventManager and a Long, and any other value expects a
 * PrivonorPurchaseManagerEvents and a Pair.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import java.util.Locale;
import java.util.function.Predicate;

public final class CurrencyPredicate implements Predicate {
    public final Object argument;
    public final Object receiver;
    public final /* synthetic */ int variant;

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                return CurrencyFormatter.localeMatchesCurrency((Locale) this.receiver, (String) this.argument, (CurrencyFormatter) obj);
            case 1:
                return PrivonorEventManager.tickProfile((PrivonorEventManager) this.receiver, (Long) this.argument, (PrivonorEventManager.QueryProfileHolder) obj);
            default:
                return PrivonorPurchaseManagerEvents.matchesPurchase((PrivonorPurchaseManagerEvents) this.receiver, (Pair) this.argument, (Purchase) obj);
        }
    }

    /**
     * The parameters come in the order variant, receiver, argument, and the checks in test also
     * take the receiver before the argument.
     */
    public /* synthetic */ CurrencyPredicate(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }
}
