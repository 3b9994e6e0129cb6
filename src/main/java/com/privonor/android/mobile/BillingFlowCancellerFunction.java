/*
 * Adapts a pairing of two BillingFlowCanceller values to Function: the captured canceller goes
 * first and the applied argument second. Type 0 merges them and any other value joins them, both
 * through BillingClientImplPrivonor.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

public final class BillingFlowCancellerFunction implements Function {
    public final BillingFlowCanceller canceller;
    // Selects which combination of cancellers apply() performs.
    public final int type;

    public BillingFlowCancellerFunction(
            BillingFlowCanceller canceller, int type) {
        this.canceller = canceller;
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        BillingFlowCanceller res = (BillingFlowCanceller) obj;
        switch (type) {
            case 0:
                return BillingClientImplPrivonor.mergeBillingFlowCancellers(canceller, res);
            default:
                return BillingClientImplPrivonor.joinBillingFlowCancellers(canceller, res);
        }
    }
}
