/*
 * Posts Runnables to the main thread through one Handler bound to the main Looper, which a holder
 * class creates lazily.
 */
package com.privonor.android.mobile;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import unnamed.HandlerUtils;

final class MainThreadScheduler
{
    private MainThreadScheduler()
    {
        this.handler = HandlerUtils.createHandler(Looper.getMainLooper());
    }

    @AnyThread
    public static void schedule(@NonNull final Runnable runnable)
    {
        InstanceHolder.instance.handler.post(runnable);
    }

    /**
     * JVM class initialization builds the instance exactly once, on the first schedule call from
     * any thread.
     */
    public static final class InstanceHolder
    {
        @NonNull
        public static final MainThreadScheduler instance = new MainThreadScheduler();
    }

    @NonNull
    private final Handler handler;
}
