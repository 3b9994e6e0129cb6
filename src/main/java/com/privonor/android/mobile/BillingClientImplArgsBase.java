package com.privonor.android.mobile;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * What every billing client implementation is built from: a context, the thread pool it runs on,
 * its configuration and the listener that hears purchase updates.
 */
public class BillingClientImplArgsBase<T extends ConfigWithoutIntegration> {
    @NonNull
    private final Context context;
    @NonNull
    private final ThreadPool threadPool;
    @NonNull
    private final T config;
    @NonNull
    private final PurchasesUpdatedListener listener;

    public BillingClientImplArgsBase(@NonNull Context context, @NonNull ThreadPool threadPool,
                                     @NonNull T config, @NonNull PurchasesUpdatedListener listener) {
        this.context = context;
        this.threadPool = threadPool;
        this.config = config;
        this.listener = listener;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public ThreadPool getThreadPool() {
        return threadPool;
    }

    @NonNull
    public T getConfig() {
        return config;
    }

    @NonNull
    public PurchasesUpdatedListener getListener() {
        return listener;
    }
}
