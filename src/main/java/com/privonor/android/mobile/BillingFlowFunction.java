/*
 * Merges a captured canceller with the one passed to apply and returns the merged canceller; index
 * 0 uses combineCancellers, any other index uses chainCancellers, and the captured canceller is
 * always passed first.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

/** Combines the captured canceller with the applied one. */
public final class BillingFlowFunction implements Function {

    public final int caseIndex;

    public final BillingFlowCanceller canceller;

    public BillingFlowFunction(BillingFlowCanceller canceller, int caseIndex) {
        this.caseIndex = caseIndex;
        this.canceller = canceller;
    }

    @Override
    public Object apply(Object con) {
        switch (caseIndex) {
            case 0: return BillingClientImplPrivonor.combineCancellers(canceller, (BillingFlowCanceller) con);
            default: return BillingClientImplPrivonor.chainCancellers(canceller, (BillingFlowCanceller) con);
        }
    }
}
