/*
 * Defers a three-argument static call until run(), so the work can be given to an executor or
 * handler as a plain Runnable. The three bound values are kept as Object and cast per kind inside
 * run(). Most branches deliver BillingClientImplPrivonor results to a listener; the rest open a
 * URI or send events through PrivonorEventManager.
 */
package com.privonor.android.mobile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/** Runnable with three bound values that forwards to a target chosen by {@code kind}. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the Either in first and the client in second. That is the slot layout kinds 2, 3 and
     * 5 read back.
     */
    public DispatchRunnable(BillingClientImplPrivonor client, Either either, Object obj, int i) {
        this.kind = i;
        this.second = client;
        this.first = either;
        this.third = obj;
    }

    /**
     * Stores the values in the order given; each kind decides how each slot is cast.
     */
    public DispatchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Most kinds pass first, second and third in order. Kinds 2, 3 and 5 pass second before
        // first, which puts the client ahead of the Either.
        switch (this.kind) {
            case 0:
                BillingClientImplPrivonor.deliverConsumeResult((Either) this.first, (ConsumeResponseListener) this.second, (ConsumeParams) this.third);
                return;
            case 1:
                BillingClientImplPrivonor.launchPayment((BillingClientImplPrivonor) this.first, (ConfigWithoutIntegration.Payments) this.second, (CompletableFuture) this.third);
                return;
            case 2:
                BillingClientImplPrivonor.deliverProductDetails((BillingClientImplPrivonor) this.second, (Either) this.first, (ProductDetailsResponseListener) this.third);
                return;
            case 3:
                BillingClientImplPrivonor.deliverPurchases((BillingClientImplPrivonor) this.second, (Either) this.first, (PurchasesResponseListener) this.third);
                return;
            case 4:
                BillingClientImplPrivonor.deliverProductDetailsError((BillingClientImplPrivonor) this.first, (ProductDetailsResponseListener) this.second, (BillingResult) this.third);
                return;
            case 5:
                BillingClientImplPrivonor.deliverValidation((BillingClientImplPrivonor) this.second, (Either) this.first, (ValidateResponseListener) this.third);
                return;
            case 6:
                WebUtils.openUri((Context) this.first, (Intent) this.second, (Uri) this.third);
                return;
            case 7:
                PrivonorEventManager.sendWithAuthToken((PrivonorEventManager) this.first, (ProjectId) this.second, (AuthToken) this.third);
                return;
            // Kind 8, and any other unlisted value including negatives, sends the two bound lists
            // through PrivonorEventManager.
            default:
                PrivonorEventManager.sendEvents((PrivonorEventManager) this.first, (List) this.second, (List) this.third);
                return;
        }
    }
}
