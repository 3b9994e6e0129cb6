/*
 * Keeps the context of one product details query (client, query signature, stopwatch and response
 * listener). Either the outgoing request or its result can then be handed to
 * BillingClientImplPrivonor through the same Consumer type.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

/** Consumer for product details steps, chosen by {@code kind}. */
public final class ProductDetailsConsumer2 implements Consumer {
    public final int kind;
    public final BillingClientImplPrivonor client;
    public final QueryProductDetailsParams.Signature signature;
    public final StartStopWatch watch;
    public final ProductDetailsResponseListener listener;

    public ProductDetailsConsumer2(BillingClientImplPrivonor client, QueryProductDetailsParams.Signature signature, StartStopWatch watch, ProductDetailsResponseListener listener, int kind) {
        this.kind = kind;
        this.client = client;
        this.signature = signature;
        this.watch = watch;
        this.listener = listener;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 receives the QueryProductsDetailsRequest, and every other kind receives an
            // Either result. Both pass the four bound values first and in the same order.
            case 0:
                BillingClientImplPrivonor.onProductDetailsRequest(this.client, this.signature, this.watch, this.listener, (QueryProductsDetailsRequest) obj);
                return;
            default:
                BillingClientImplPrivonor.onProductDetailsResult(this.client, this.signature, this.watch, this.listener, (Either) obj);
                return;
        }
    }
}
