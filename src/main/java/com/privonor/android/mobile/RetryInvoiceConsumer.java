/*
 * Carries the full context of an invoice poll (poller, access token, retry policy, canceller,
 * identifier, result future, flow params and activity), so that a later step can hand its result
 * back to BillingFlowProxyListener as a Consumer. Kind decides what the consumed value is. In kind
 * 0 it is the invoice and payload holds the Payments config; otherwise payload holds an invoice
 * already received and the consumed value is a Long. The eight context values go to the listener
 * unchanged.
 */
package com.privonor.android.mobile;

import com.privonor.android.payments.data.AccessToken;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/* Forwards an invoice, or a value for a held invoice, to the invoice poller. */
public final class RetryInvoiceConsumer implements Consumer {
    public final int kind;
    public final BillingFlowProxyListener poller;
    public final AccessToken accessToken;
    public final AsyncRetryScheduler.RetryPolicy retryPolicy;
    public final AsyncRetryScheduler.Canceller canceller;
    public final String identifier;
    public final CompletableFuture future;
    public final BillingFlowTokenParams params;
    public final ConfigWithoutIntegration.Payments.Activity activity;
    /**
     * The type of this field depends on kind: a ConfigWithoutIntegration.Payments for kind 0, a
     * Server.OrderStatusInfo.Invoice otherwise; a mismatch throws ClassCastException in accept.
     */
    public final Object payload;

    public RetryInvoiceConsumer(BillingFlowProxyListener poller, AccessToken accessToken, AsyncRetryScheduler.RetryPolicy retryPolicy, AsyncRetryScheduler.Canceller canceller, String identifier, CompletableFuture future, BillingFlowTokenParams params, ConfigWithoutIntegration.Payments.Activity activity, Object payload, int kind) {
        this.kind = kind;
        this.poller = poller;
        this.accessToken = accessToken;
        this.retryPolicy = retryPolicy;
        this.canceller = canceller;
        this.identifier = identifier;
        this.future = future;
        this.params = params;
        this.activity = activity;
        this.payload = payload;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object t) {
        switch (this.kind) {
            case 0:
                Server.OrderStatusInfo.Invoice invoice = (Server.OrderStatusInfo.Invoice) t;
                BillingFlowProxyListener.onInvoice(this.poller, this.accessToken, this.retryPolicy, this.canceller, this.identifier, this.future, this.params, this.activity, (ConfigWithoutIntegration.Payments) this.payload, invoice);
                return;
            default:
                // Here the invoice comes from payload, captured earlier, while the consumed value
                // supplies the Long passed as the last argument.
                BillingFlowProxyListener.onInvoiceOrderId(this.poller, this.accessToken, this.retryPolicy, this.canceller, this.identifier, this.future, this.params, this.activity, (Server.OrderStatusInfo.Invoice) this.payload, (Long) t);
                return;
        }
    }
}
