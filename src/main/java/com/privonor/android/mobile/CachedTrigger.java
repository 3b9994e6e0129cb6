package com.privonor.android.mobile;

import androidx.annotation.Nullable;

/**
 * A trigger that may fire before anyone listens: a firing with no action set is kept and runs the
 * action as soon as one is set.
 */
public final class CachedTrigger {
    @Nullable
    private Runnable action;
    private boolean pending;

    public synchronized void setAction(@Nullable Runnable action) {
        this.action = action;
        if (action != null && pending) {
            pending = false;
            action.run();
        }
    }

    /** Runs the action if one is set, else remembers the firing. */
    public synchronized void runIfPresent() {
        if (action != null) {
            action.run();
        } else {
            pending = true;
        }
    }

    /** Fires the trigger, the same as runIfPresent. */
    public void trigger() {
        runIfPresent();
    }

    public Runnable toAction() {
        return this::runIfPresent;
    }
}
