/*
 * Continues the consumption of one decoded purchase token through PrivonorPurchaseManagerEvents.
 * Index 0 handles an Either consume result, and any other index passes an Integer input to
 * onConsumeRetry.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

public final class PurchaseTokenFunction implements Function {
    public final int caseIndex;
    public final DecodedPurchaseToken token;
    public final PrivonorPurchaseManagerEvents events;

    public PurchaseTokenFunction(PrivonorPurchaseManagerEvents events, DecodedPurchaseToken other, int captureIndex) {
        this.caseIndex = captureIndex;
        this.events = events;
        this.token = other;
    }

    @Override
    public final Object apply(Object t) {
        // The fields need no cast because they are already declared with the types the helpers
        // take.
        switch (this.caseIndex) {
            case 0:
                return PrivonorPurchaseManagerEvents.onConsumeResult(this.events, this.token, (Either)t);
        }
        return PrivonorPurchaseManagerEvents.onConsumeRetry(this.events, this.token, (Integer)t);
    }
}
