package com.privonor.android.mobile;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

/**
 * The constructor chosen fixes the index. The overload taking the attempt first runs attemptRun,
 * and the overload taking the canceller first runs startAttempt.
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
    public RetryTask(AsyncRetryScheduler.IRetryAttempt iRetryAttempt, AsyncRetryScheduler.Canceller canceller, Supplier supplier, CompletableFuture completableFuture) {
        this.index = 0;
        this.attempt = iRetryAttempt;
        this.canceller = canceller;
        this.supplier = supplier;
        this.future = completableFuture;
    }

    /**
     * Index 1 (a run's first attempt) calls attemptRun too when the task runs.
     */
    public RetryTask(AsyncRetryScheduler.Canceller canceller, CompletableFuture completableFuture, Supplier supplier, AsyncRetryScheduler.IRetryAttempt iRetryAttempt) {
        this.index = 1;
        this.canceller = canceller;
        this.future = completableFuture;
        this.supplier = supplier;
        this.attempt = iRetryAttempt;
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
