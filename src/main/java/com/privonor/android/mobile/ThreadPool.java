package com.privonor.android.mobile;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The executor that a billing client and everything it starts run their background work on.
 */
public final class ThreadPool {
    @NonNull
    private final ExecutorService executorService;

    public ThreadPool(@NonNull ExecutorService executorService) {
        this.executorService = executorService;
    }

    /** A cached pool whose threads are named after the prefix and end after a minute idle. */
    @NonNull
    public static ThreadPool create(@NonNull String threadPrefix) {
        return new ThreadPool(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(), new BillingThreadFactory(threadPrefix)));
    }

    @NonNull
    public ExecutorService getExecutorService() {
        return executorService;
    }
}
