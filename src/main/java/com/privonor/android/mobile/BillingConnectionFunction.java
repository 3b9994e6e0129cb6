/*
 * Binds the arguments of a product-details query to a Function so the query can run as a later
 * step in a chain. apply casts its input according to the selector and hands it, along with the
 * stored client, params, config, stopwatch and signature, to one of two static query steps of
 * BillingClientImplPrivonor.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

public final class BillingConnectionFunction implements Function {

    public final int selector;
    public final BillingClientImplPrivonor billingClient;
    public final QueryProductDetailsParams params;
    public final ConfigWithoutIntegration.Common common;
    public final StartStopWatch watch;
    public final QueryProductDetailsParams.Signature signature;

    public BillingConnectionFunction(BillingClientImplPrivonor billingClient, QueryProductDetailsParams params, ConfigWithoutIntegration.Common common, StartStopWatch watch, QueryProductDetailsParams.Signature signature, int selector) {
        this.selector = selector;
        this.billingClient = billingClient;
        this.params = params;
        this.common = common;
        this.watch = watch;
        this.signature = signature;
    }

    @Override
    public final Object apply(Object value) {
        // Selector 0 expects an Either result from the previous step, and every other selector
        // expects an AuthenticatedWithProducts state. An input of the wrong type fails with
        // ClassCastException before either step runs.
        switch (selector) {
            case 0: {
                Either result = (Either)value;
                return BillingClientImplPrivonor.queryProductDetailsStep(billingClient, params, common, watch, signature, result);
            }
            default: {
                BillingConnectionStatePrivonor.AuthenticatedWithProducts authenticated = (BillingConnectionStatePrivonor.AuthenticatedWithProducts)value;
                return BillingClientImplPrivonor.queryProductDetailsWithProducts(billingClient, params, common, watch, signature, authenticated);
            }
        }
    }
}
