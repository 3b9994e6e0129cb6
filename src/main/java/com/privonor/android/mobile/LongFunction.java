/*
 * Captures one Long and passes it, with apply's argument, to one of two invoice calls picked by
 * kind, returning that call's result.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

/* Applies the invoice check selected by kind with the captured value. */
public final class LongFunction implements Function {
    public final int kind;
    public final Long value;

    public LongFunction(Long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Kind 0 expects an Either and any other kind a Server.OrderStatusInfo.Invoice; an
        // argument of the wrong type throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return BillingClientImplPrivonor.checkInvoiceStatusLong(this.value, (Either) obj);
            default:
                return BillingClientImplPrivonor.checkInvoiceWithDelay(this.value, (Server.OrderStatusInfo.Invoice) obj);
        }
    }
}
