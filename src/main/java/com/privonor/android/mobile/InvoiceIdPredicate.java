/*
 * Matches objects against one captured Long id. Type 0 reads the tested object as a
 * Server.OrderStatusInfo.Invoice and asks BillingClientImplPrivonor.invoiceHasId; any other type
 * reads it as a Long and asks PrivonorPurchaseManagerEvents.idMatches.
 */
package com.privonor.android.mobile;

import java.util.function.Predicate;

public final class InvoiceIdPredicate implements Predicate {
    public final Long id;
    // 0: tests an invoice, otherwise: tests another id.
    public final int type;

    public InvoiceIdPredicate(Long id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean test(Object obj) {
        switch (type) {
            default:
                Long l = (Long)obj;
                return PrivonorPurchaseManagerEvents.idMatches(id, l);
            case 0:
                Server.OrderStatusInfo.Invoice i = (Server.OrderStatusInfo.Invoice)obj;
                return  BillingClientImplPrivonor.invoiceHasId(id, i);
        }
    }
}
