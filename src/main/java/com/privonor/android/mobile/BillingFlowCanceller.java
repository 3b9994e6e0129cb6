package com.privonor.android.mobile;

import androidx.annotation.Nullable;

/**
 * Lets the app cancel a billing flow it launched (BillingFlowParams / BillingFlowTokenParams
 * setCanceller). A flow cancelled before launch answers USER_CANCELED at once; afterwards the
 * engine binds a callback that cancels the flow's pending retries (order creation, status polls).
 */
public final class BillingFlowCanceller {
    private boolean cancelled;
    @Nullable
    private Runnable callback;

    public void cancel() {
        final Runnable toRun;
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            toRun = callback;
        }
        if (toRun != null) {
            toRun.run();
        }
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    /** The callback runs once on cancel; set after cancel, it runs at once. */
    void setCallback(@Nullable Runnable callback) {
        final boolean runNow;
        synchronized (this) {
            this.callback = callback;
            runNow = cancelled && callback != null;
        }
        if (runNow) {
            callback.run();
        }
    }
}
