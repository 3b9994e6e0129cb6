/*
 * Captures one Integer and feeds it, with apply's argument, to one of two static calls picked by
 * kind, returning that call's result.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Function;

/* Applies the call selected by kind with the captured number. */
public final class IntegerFunction implements Function {
    public final int kind;
    public final Integer number;

    public IntegerFunction(int kind, Integer num) {
        this.kind = kind;
        this.number = num;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Kind 0 needs a List argument, while any other kind casts to Void, which only null can
        // pass.
        switch (this.kind) {
            case 0:
                return HashUtils.appendHash(this.number, (List) obj);
            default:
                return PrivonorPurchaseManagerEvents.resolveWithCode(this.number, (Void) obj);
        }
    }
}
