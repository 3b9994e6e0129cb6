package com.privonor.android.mobile;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.function.Consumer;

/**
 * Measures the time since it was created (or last restarted) and hands a labelled line with the
 * elapsed milliseconds to a logging consumer.
 */
public final class StartStopWatch {
    private volatile long startNanos = System.nanoTime();

    public long elapsedMillis() {
        return (System.nanoTime() - startNanos) / 1_000_000L;
    }

    /**
     * Reports the elapsed time under the label; with restart the next stop measures from now.
     */
    public void stop(boolean restart, @NonNull String label, @NonNull Consumer<String> log) {
        long now = System.nanoTime();
        log.accept(String.format(Locale.US, "%s (%d ms)", label, (now - startNanos) / 1_000_000L));
        if (restart) {
            startNanos = now;
        }
    }

    public void stop(@NonNull String label, @NonNull Consumer<String> log) {
        stop(true, label, log);
    }
}
