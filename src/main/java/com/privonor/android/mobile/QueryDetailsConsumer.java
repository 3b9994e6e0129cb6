/*
 * Lets a product-details query continue inside a Consumer chain, holding the client, signature,
 * stopwatch and response listener of that query. Selector 0 takes a QueryProductsDetailsRequest
 * and passes it to queryProductDetailsRequest. Every other selector takes an Either result and
 * passes it to handleProductDetailsResult.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

public final class QueryDetailsConsumer implements Consumer {

    public final int selector;
    public final BillingClientImplPrivonor billingClient;
    public final QueryProductDetailsParams.Signature signature;
    public final StartStopWatch watch;
    public final ProductDetailsResponseListener listener;

    public QueryDetailsConsumer(BillingClientImplPrivonor billingClient, QueryProductDetailsParams.Signature signature, StartStopWatch watch, ProductDetailsResponseListener listener, int selector) {
        this.selector = selector;
        this.billingClient = billingClient;
        this.signature = signature;
        this.watch = watch;
        this.listener = listener;
    }

    @Override
    public final void accept(Object value) {
        // Both branches receive the same four stored objects. A value of the wrong type for the
        // selector fails the cast before any client method runs.
        switch (selector) {
            case 0: {
                QueryProductsDetailsRequest request = (QueryProductsDetailsRequest) value;
                BillingClientImplPrivonor.queryProductDetailsRequest(billingClient, signature, watch, listener, request);
                return;
            }
            default: {
                Either result = (Either) value;
                BillingClientImplPrivonor.handleProductDetailsResult(billingClient, signature, watch, listener, result);
                return;
            }
        }
    }
}
