/*
 * Defers a two-argument static call until get() is asked for its value, holding both arguments and
 * a kind code that picks one of five calls. Each get() repeats the call with the same stored
 * arguments and returns its result.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import java.util.Optional;
import java.util.function.Supplier;

/* Supplies the result of the call selected by kind for two captured values. */
public final class BoundSupplier implements Supplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public BoundSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Both Object fields are cast per case, so first and second must have the types the chosen
        // kind expects, and a mismatch throws ClassCastException here. Kinds other than 0 to 3 use
        // the default purchase-result call.
        switch (this.kind) {
            case 0:
                return BillingClientImplPrivonor.accessPairDomains((Optional) this.first, (Optional) this.second);
            case 1:
                return BillingClientImplPrivonor.accessReauthenticateAsync((BillingClientImplPrivonor) this.first, (AuthPayload) this.second);
            case 2:
                return BillingClientImplPrivonor.accessAuthenticateFromPayload((BillingClientImplPrivonor) this.first, (Config.Integration.Privonor.Authentication) this.second);
            case 3:
                return CurrencyFormatter.findNearestFormatter((CurrencyFormatter.Cache) this.first, (String) this.second);
            default:
                return PrivonorPurchaseManagerEvents.unknownPurchaseResult((Pair) this.first, (ConsumeParams) this.second);
        }
    }
}
