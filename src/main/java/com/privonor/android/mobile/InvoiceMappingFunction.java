/*
 * Maps a server result through one of two order status checks, passing the captured order info and
 * payment flag to each call. Selector 0 expects a single invoice, and every other selector expects
 * an Either. The selector must therefore match the type of value the caller supplies, or the cast
 * throws ClassCastException.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

public final class InvoiceMappingFunction implements Function {
    public final int selector;
    public final OrderInfo info;
    public final boolean isDefaultVirtualPayment;

    public InvoiceMappingFunction(OrderInfo info, boolean isDefaultVirtualPayment, int selector) {
        this.selector = selector;
        this.info = info;
        this.isDefaultVirtualPayment = isDefaultVirtualPayment;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0: {
                return BillingClientImplPrivonor.checkOrderInvoiceStatus(info, isDefaultVirtualPayment, (Server.OrderStatusInfo.Invoice) obj);
            }
            default: {
                return BillingClientImplPrivonor.checkOrderStatus(info, isDefaultVirtualPayment, (Either) obj);
            }
        }
    }
}
