/*
 * Binds one invoice so purchases can later be mapped against it through the Function interface.
 * Kind 0 maps a whole List; any other kind maps a single Purchase.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Function;

/** Function over purchases bound to an invoice, chosen by {@code kind}. */
public final class InvoiceFunction implements Function {
    public final int kind;
    public final Server.OrderStatusInfo.Invoice invoice;

    public InvoiceFunction(Server.OrderStatusInfo.Invoice invoice, int kind) {
        this.kind = kind;
        this.invoice = invoice;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Only 0 selects the list form; negatives fall to the single-purchase branch.
        switch (this.kind) {
            case 0:
                return BillingFlowProxyListener.mapPurchasesForInvoice(this.invoice, (List) obj);
            default:
                return BillingFlowProxyListener.mapPurchaseForInvoice(this.invoice, (Purchase) obj);
        }
    }
}
