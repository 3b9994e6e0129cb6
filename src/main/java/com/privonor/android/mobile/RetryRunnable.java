/*
 * Lets one step of AsyncRetryScheduler run on an executor by capturing the canceller, the shared
 * result future, the work supplier and the retry attempt. run forwards all four to either the
 * scheduled-attempt handler or the retry-attempt handler.
 */
package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

public final class RetryRunnable implements Runnable {
    public final int selector;
    public final AsyncRetryScheduler.Canceller canceller;
    public final CompletableFuture future;
    public final Supplier supplier;
    public final AsyncRetryScheduler.IRetryAttempt attempt;

    /**
     * The two constructors differ only in parameter order, and that order alone picks the
     * selector: attempt first gives 0, canceller first gives 1.
     */
    public RetryRunnable(AsyncRetryScheduler.IRetryAttempt attempt, AsyncRetryScheduler.Canceller canceller, Supplier supplier, CompletableFuture future) {
        this.selector = 0;
        this.attempt = attempt;
        this.canceller = canceller;
        this.supplier = supplier;
        this.future = future;
    }

    public RetryRunnable(AsyncRetryScheduler.Canceller canceller, CompletableFuture future, Supplier supplier, AsyncRetryScheduler.IRetryAttempt attempt) {
        this.selector = 1;
        this.canceller = canceller;
        this.future = future;
        this.supplier = supplier;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        AsyncRetryScheduler.IRetryAttempt iRetryAttempt = this.attempt;
        Supplier supplier = this.supplier;
        CompletableFuture completableFuture = this.future;
        AsyncRetryScheduler.Canceller canceller = this.canceller;
        switch (this.selector) {
            case 0:
                AsyncRetryScheduler.runScheduledAttempt(canceller, completableFuture, supplier, iRetryAttempt);
                return;
            // Only selector 1 can reach this branch, because the constructors set no other value.
            default:
                AsyncRetryScheduler.runRetryAttempt(canceller, completableFuture, supplier, iRetryAttempt);
                return;
        }
    }
}
