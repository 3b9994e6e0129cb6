/*
 * Wraps a future as a Runnable, so it can be settled later by whatever thread runs it; the kind
 * picks the BillingClientImplPrivonor helper that receives the future.
 */
package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;

/** Runnable that settles a future, chosen by {@code kind}. */
public final class CompletableFutureRunnable implements Runnable {
    public final int kind;
    public final CompletableFuture future;

    public CompletableFutureRunnable(CompletableFuture future, int kind) {
        this.kind = kind;
        this.future = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BillingClientImplPrivonor.completeFuture(this.future);
                return;
            // Any kind other than 0, negatives included, fails the future instead of completing
            // it.
            default:
                BillingClientImplPrivonor.failFuture(this.future);
                return;
        }
    }
}
