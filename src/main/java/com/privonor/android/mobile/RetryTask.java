package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

/**
 * The constructor chosen fixes the index. Both overloads run attemptRun: the one taking the
 * attempt first for a scheduled retry, the one taking the canceller first for a run's first
 * attempt.
 */
public final class RetryTask implements Runnable {
    public final int index;
    public final AsyncRetryScheduler.Canceller canceller;
    public final CompletableFuture future;
    public final Supplier supplier;
    public final AsyncRetryScheduler.IRetryAttempt attempt;

    /**
     * Index 0 calls attemptRun when the task runs.
     */
    public RetryTask(AsyncRetryScheduler.IRetryAttempt attempt, AsyncRetryScheduler.Canceller canceller, Supplier supplier, CompletableFuture future) {
        this.index = 0;
        this.attempt = attempt;
        this.canceller = canceller;
        this.supplier = supplier;
        this.future = future;
    }

    /**
     * Index 1 (a run's first attempt) calls attemptRun too when the task runs.
     */
    public RetryTask(AsyncRetryScheduler.Canceller canceller, CompletableFuture future, Supplier supplier, AsyncRetryScheduler.IRetryAttempt attempt) {
        this.index = 1;
        this.canceller = canceller;
        this.future = future;
        this.supplier = supplier;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                AsyncRetryScheduler.attemptRun(this.canceller, this.future, this.supplier, this.attempt);
                return;
            default:
                AsyncRetryScheduler.attemptRun(this.canceller, this.future, this.supplier, this.attempt);
                return;
        }
    }
}
