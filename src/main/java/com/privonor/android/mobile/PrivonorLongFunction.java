/*
 * Binds a Long id to an order status mapping: kind 0 maps an Either result through
 * mapOrderStatusResult, and any other kind maps an invoice through mapInvoice, both static on
 * BillingClientImplPrivonor.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

public final class PrivonorLongFunction implements Function {

    public final Long id;
    // selects which order status mapping runs
    public final int kind;

    public PrivonorLongFunction(Long arg, int kind) {
        this.id = arg;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return BillingClientImplPrivonor.mapOrderStatusResult(id, (Either) obj);

            default:
                return BillingClientImplPrivonor.mapInvoice(id, (Server.OrderStatusInfo.Invoice) obj);
        }
    }
}
