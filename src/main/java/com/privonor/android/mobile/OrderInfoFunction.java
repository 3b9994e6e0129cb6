/*
 * Maps a server result using the captured order info and boolean flag: index 0 passes an invoice
 * to mapInvoice and any other index passes an Either to mapOrderResult, with the info and flag
 * first in both.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

/** Maps an invoice or an order result using the captured order info. */
public final class OrderInfoFunction implements Function {
    public final int caseIndex;
    public final OrderInfo info;
    public final boolean firstArg;

    public OrderInfoFunction(OrderInfo info, boolean firstArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.info = info;
        this.firstArg = firstArg;
    }

    @Override
    public Object apply(Object arg) {
        switch (caseIndex) {
            case 0: return BillingClientImplPrivonor.mapInvoice(info, firstArg, (Server.OrderStatusInfo.Invoice) arg);
            default: return BillingClientImplPrivonor.mapOrderResult(info, firstArg, (Either) arg);
        }
    }
}
