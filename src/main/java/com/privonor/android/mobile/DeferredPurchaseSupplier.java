/*
 * Postpones a BillingClientImplPrivonor request until get is called, keeping the client, a
 * StartStopWatch and three untyped arguments. Index 0 loads products from an Optional, an
 * Authenticated state and a Common config. Any other index queries purchases from an
 * IAuthenticated state, an AuthPayload and QueryPurchasesParams.
 */
package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.Supplier;

public final class DeferredPurchaseSupplier implements Supplier {
    final public int caseIndex;
    final public StartStopWatch watch;
    final public BillingClientImplPrivonor client;
    final public Object first;
    final public Object second;
    final public Object third;

    /**
     * t, u and v must have the types the chosen index casts them to. A mismatch surfaces only when
     * get runs, as a ClassCastException.
     */
    public DeferredPurchaseSupplier(BillingClientImplPrivonor client, Object t, Object u, Object v, StartStopWatch watch, int captureIndex) {
        this.caseIndex = captureIndex;
        this.client = client;
        this.first = t;
        this.second = u;
        this.third = v;
        this.watch = watch;
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                return BillingClientImplPrivonor.loadProductsAsync((BillingClientImplPrivonor)this.client, (Optional)this.first, (BillingConnectionStatePrivonor.Authenticated)this.second, (ConfigWithoutIntegration.Common)this.third, (StartStopWatch)this.watch);
        }
        return BillingClientImplPrivonor.queryPurchasesAsync((BillingClientImplPrivonor)this.client, (BillingConnectionStatePrivonor.IAuthenticated)this.first, (AuthPayload)this.second, (QueryPurchasesParams)this.third, (StartStopWatch)this.watch);
    }
}
