/*
 * Carries one product-details query so it can be finished after an asynchronous step. Index 0
 * receives an Either result and hands it to onProductDetailsQueried. Any other index receives an
 * AuthenticatedWithProducts connection state and runs queryProductDetailsWithState. Both paths
 * pass the same client, params, common config, watch and signature, in the same order.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

public final class PurchaseFlowFunction implements Function {
    final public int caseIndex;
    final public BillingClientImplPrivonor privonor;
    final public QueryProductDetailsParams params;
    final public QueryProductDetailsParams.Signature signature;
    final public ConfigWithoutIntegration.Common common;
    final public StartStopWatch watch;

    /**
     * The caller supplies the index, so any value other than 0 selects the query path, and that
     * path expects a connection state as its input.
     */
    public PurchaseFlowFunction(BillingClientImplPrivonor client, QueryProductDetailsParams params, ConfigWithoutIntegration.Common common, StartStopWatch watch, QueryProductDetailsParams.Signature other, int captureIndex) {
        this.caseIndex = captureIndex;
        this.privonor = client;
        this.params = params;
        this.common = common;
        this.watch = watch;
        this.signature = other;
    }

    @Override
    public final Object apply(Object t) {
        switch (this.caseIndex) {
            case 0:
                return BillingClientImplPrivonor.onProductDetailsQueried((BillingClientImplPrivonor)this.privonor, (QueryProductDetailsParams)this.params, (ConfigWithoutIntegration.Common)this.common, (StartStopWatch)this.watch, (QueryProductDetailsParams.Signature)this.signature, (Either)t);
        }
        return BillingClientImplPrivonor.queryProductDetailsWithState((BillingClientImplPrivonor)this.privonor, (QueryProductDetailsParams)this.params, (ConfigWithoutIntegration.Common)this.common, (StartStopWatch)this.watch, (QueryProductDetailsParams.Signature)this.signature, (BillingConnectionStatePrivonor.AuthenticatedWithProducts)t);
    }
}
