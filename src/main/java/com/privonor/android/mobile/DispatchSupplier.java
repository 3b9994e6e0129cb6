package com.privonor.android.mobile;

import android.util.Pair;

import java.util.Optional;
import java.util.function.Supplier;

/** Supplier with two bound values that forwards to a target chosen by {@code kind}. */
public final class DispatchSupplier implements Supplier {
    /**
     * Values 0 to 3 are listed; any other value calls consumeWithPair.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Unlike the other dispatch classes, kind comes first in the argument list.
     */
    public DispatchSupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return BillingClientImplPrivonor.combineOptionals((Optional) this.first, (Optional) this.second);
            case 1:
                return BillingClientImplPrivonor.authenticateWithPayload((BillingClientImplPrivonor) this.first, (AuthPayload) this.second);
            case 2:
                return BillingClientImplPrivonor.authenticate((BillingClientImplPrivonor) this.first, (Config.Integration.Privonor.Authentication) this.second);
            case 3:
                return CurrencyFormatter.formatterFor((CurrencyFormatter.Cache) this.first, (String) this.second);
            default:
                return PrivonorPurchaseManagerEvents.consumeWithPair((Pair) this.first, (ConsumeParams) this.second);
        }
    }
}
