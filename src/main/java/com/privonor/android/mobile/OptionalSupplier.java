package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.Supplier;

/** Supplier bound to an optional value, chosen by {@code kind}. */
public final class OptionalSupplier implements Supplier {
    /**
     * Selects one of four targets. Values above 2 and all negatives call finishedFuture.
     */
    public final int kind;
    public final Optional optional;

    public OptionalSupplier(Optional optional, int kind) {
        this.kind = kind;
        this.optional = optional;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return BillingClientImplPrivonor.accessToJavaLocale(this.optional);
            case 1:
                return HashUtils.supplyHash(this.optional);
            case 2:
                return HashUtils.supplyHash(this.optional);
            default:
                return PagedFetcher.finishedFuture(this.optional);
        }
    }
}
