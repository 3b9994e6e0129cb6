/*
 * Calls the chosen factory again on every get, since this class caches nothing; index 0 goes to
 * the billing client, 1 to the currency cache, 2 and 3 to the two address factories, and every
 * index of 4 or more to the price factory.
 */
package com.privonor.android.mobile;

import java.util.function.Supplier;

/** Supplies a value built from the captured text by the factory selected by {@code caseIndex}. */
public final class StringSupplier implements Supplier {
    public final int caseIndex;

    public final String text;

    public StringSupplier(String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
    }

    @Override
    public Object get() {
        switch (caseIndex) {
            case 0: return BillingClientImplPrivonor.supplyForText(text);
            case 1: return CurrencyFormatter.Cache.createForCode(text);
            case 2: return ExternalTransactionAddress.fromText(text);
            case 3: return ExternalTransactionAddress.ofText(text);
            default: return ExternalTransactionPrice.fromText(text);
        }
    }
}
