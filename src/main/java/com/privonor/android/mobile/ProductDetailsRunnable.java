/*
 * Defers a product details report to a listener. The client and listener are captured so the call
 * can run later as a Runnable.
 */
package com.privonor.android.mobile;

/** Runnable that reports product details to a listener, chosen by {@code kind}. */
public final class ProductDetailsRunnable implements Runnable {
    public final int kind;
    public final BillingClientImplPrivonor client;
    public final ProductDetailsResponseListener listener;

    public ProductDetailsRunnable(BillingClientImplPrivonor client, ProductDetailsResponseListener listener, int kind) {
        this.kind = kind;
        this.client = client;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BillingClientImplPrivonor.reportProductDetailsUnavailable(this.client, this.listener);
                return;
            // Any kind other than 0, negatives included, reports a failure instead of
            // unavailability. Both calls pass the client before the listener.
            default:
                BillingClientImplPrivonor.reportProductDetailsFailure(this.client, this.listener);
                return;
        }
    }
}
