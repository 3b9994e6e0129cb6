/*
 * Defers one of two authenticated queries on BillingClientImplPrivonor until get() is called,
 * holding the client, three loosely typed arguments and a StartStopWatch. Kind 0 runs the product
 * details query and any other kind runs the purchases query; both pass the client first and the
 * watch last.
 */
package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.Supplier;

public final class CapturedArgsSupplier implements Supplier {
    public final BillingClientImplPrivonor client;
    public final Object first;
    public final Object params;
    public final Object third;
    public final StartStopWatch watch;
    // 0: product details query, otherwise: purchases query.
    public final int kind;

    public CapturedArgsSupplier(
            BillingClientImplPrivonor client,
            Object conn,
            Object params,
            Object operationId,
            StartStopWatch watch,
            int kind) {
        // Roles by kind: for the purchases query, first is the IAuthenticated state, params an
        // AuthPayload and third the QueryPurchasesParams. For kind 0, first is an Optional, params
        // an Authenticated state and third the common config.
        this.client = client;
        this.params = params;
        this.first = conn;
        this.third = operationId;
        this.watch = watch;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            default:
                return BillingClientImplPrivonor.queryPurchasesWithAuth(client, (BillingConnectionStatePrivonor.IAuthenticated)first, (AuthPayload)params, (QueryPurchasesParams)third, watch);
            case 0:
                Optional optionalPurchase = (Optional)first;
                BillingConnectionStatePrivonor.Authenticated authenticated = (BillingConnectionStatePrivonor.Authenticated) params;
                ConfigWithoutIntegration.Common c = (ConfigWithoutIntegration.Common) third;
                return BillingClientImplPrivonor.queryProductDetailsWithOptional(client, optionalPurchase, authenticated, c, watch);
        }
    }
}
