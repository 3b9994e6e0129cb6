/*
 * Defers a two-argument static call until get(), so a value is only computed when a caller asks
 * for it. Both inputs are bound at construction as Object, the kind picks the target, and each
 * slot is cast to that target's parameter type.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import java.util.Optional;
import java.util.function.Supplier;

/** Supplier with two bound values that forwards to a target chosen by {@code kind}. */
public final class DispatchSupplier implements Supplier {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Unlike the other dispatch classes here, this one takes kind as its first constructor
     * parameter.
     */
    public DispatchSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return BillingClientImplPrivonor.accessPairDomains((Optional) this.first, (Optional) this.second);
            case 1:
                return BillingClientImplPrivonor.accessReauthenticateAsync((BillingClientImplPrivonor) this.first, (AuthPayload) this.second);
            case 2:
                return BillingClientImplPrivonor.accessAuthenticateFromPayload((BillingClientImplPrivonor) this.first, (Config.Integration.Privonor.Authentication) this.second);
            case 3:
                return CurrencyFormatter.findNearestFormatter((CurrencyFormatter.Cache) this.first, (String) this.second);
            // Kind 4, and any unlisted value, calls unknownPurchaseResult with a Pair and a
            // ConsumeParams.
            default:
                return PrivonorPurchaseManagerEvents.unknownPurchaseResult((Pair) this.first, (ConsumeParams) this.second);
        }
    }
}
