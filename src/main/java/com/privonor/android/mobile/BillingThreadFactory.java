/*
 * Creates threads through the JVM's default thread factory and renames each one with the stored
 * prefix plus a per-factory sequence number.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.StringFormat;

final class BillingThreadFactory implements ThreadFactory {
    private final ThreadFactory threadFactory = Executors.defaultThreadFactory();
    /**
     * Atomic so that concurrent newThread calls each get a distinct number; the first thread gets
     * 1.
     */
    private final AtomicInteger nextThreadId = new AtomicInteger(1);
    @NonNull
    private final String threadPrefix;

    public BillingThreadFactory(@NonNull String threadPrefix) {
        this.threadPrefix = threadPrefix;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = this.threadFactory.newThread(r);
        int id = this.nextThreadId.getAndIncrement();
        StringBuilder sb = new StringBuilder();
        String prefix = this.threadPrefix;
        // An empty prefix adds nothing, so the names are just the numbers, such as "1" and "2".
        sb.append(prefix.isEmpty() ? prefix : StringFormat.concat(prefix, "-", new StringBuilder()));
        sb.append(id);
        thread.setName(sb.toString());
        return thread;
    }
}
