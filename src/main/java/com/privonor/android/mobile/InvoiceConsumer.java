/*
 * Carries the full state of one invoice step (access token, retry policy, canceller, identifier,
 * future, token params and activity) until accept() is called. That state then reaches a
 * BillingFlowProxyListener static method. Both kinds forward every bound field, but they differ in
 * what the single payload field holds and in what accept() receives. Callers must pair each kind
 * with the matching payload type, or the cast in accept() throws.
 */
package com.privonor.android.mobile;

import com.privonor.android.payments.data.AccessToken;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/** Consumer for invoice polling steps, chosen by {@code kind}. */
public final class InvoiceConsumer implements Consumer {
    public final int kind;
    public final AccessToken accessToken;
    public final AsyncRetryScheduler.RetryPolicy retryPolicy;
    public final BillingFlowProxyListener outer;
    /**
     * Typed as Object because its meaning depends on kind: a Payments config for kind 0, and a
     * previously received Invoice for any other kind.
     */
    public final Object payload;
    public final String identifier;
    public final CompletableFuture future;
    public final ConfigWithoutIntegration.Payments.Activity activity;
    public final AsyncRetryScheduler.Canceller canceller;
    public final BillingFlowTokenParams tokenParams;

    public InvoiceConsumer(BillingFlowProxyListener billingFlowProxyListener, AccessToken accessToken, AsyncRetryScheduler.RetryPolicy retryPolicy, AsyncRetryScheduler.Canceller canceller, String identifier, CompletableFuture future, BillingFlowTokenParams tokenParams, ConfigWithoutIntegration.Payments.Activity activity, Object payload, int kind) {
        this.kind = kind;
        this.outer = billingFlowProxyListener;
        this.accessToken = accessToken;
        this.retryPolicy = retryPolicy;
        this.canceller = canceller;
        this.identifier = identifier;
        this.future = future;
        this.tokenParams = tokenParams;
        this.activity = activity;
        this.payload = payload;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Read once before the switch so that each branch can cast it to its own type.
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                // For kind 0 the Invoice arrives through accept(), and the bound payload supplies
                // the Payments config.
                ConfigWithoutIntegration.Payments payments = (ConfigWithoutIntegration.Payments) payload;
                Server.OrderStatusInfo.Invoice invoice = (Server.OrderStatusInfo.Invoice) obj;
                BillingFlowProxyListener.onInvoice(this.outer, this.accessToken, this.retryPolicy, this.canceller, this.identifier, this.future, this.tokenParams, this.activity, payments, invoice);
                return;
            // Here the roles swap: the Invoice is bound and the accepted value is a Long orderId.
            default:
                Server.OrderStatusInfo.Invoice boundInvoice = (Server.OrderStatusInfo.Invoice) payload;
                Long orderId = (Long) obj;
                BillingFlowProxyListener.onInvoiceOrderId(this.outer, this.accessToken, this.retryPolicy, this.canceller, this.identifier, this.future, this.tokenParams, this.activity, boundInvoice, orderId);
                return;
        }
    }
}
