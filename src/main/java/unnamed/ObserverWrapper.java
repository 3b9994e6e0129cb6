/*
 * Tracks one observer's registration on a b instance: an active flag, plus lastVersion starting at
 * -1. Subclasses decide through shouldBeActive. activeStateChanged moves the owner's field c by
 * one on each real change and, on activation, passes this wrapper to the owner's c method.
 */
package unnamed;

import androidx.lifecycle.Observer;

public abstract class ObserverWrapper {
    public final androidx.lifecycle.b liveData;
    public final Observer observer;
    public boolean active;
    public int lastVersion;

    public ObserverWrapper(androidx.lifecycle.b liveData, Observer observer) {
        this.liveData = liveData;
        this.lastVersion = -1;
        this.observer = observer;
    }

    public final void activeStateChanged(boolean newActive) {
        // Calling again with the current state returns early, so c moves at most once per actual
        // change.
        if (newActive == this.active) {
            return;
        }
        this.active = newActive;
        androidx.lifecycle.b liveData = this.liveData;
        int count = liveData.c;
        int delta = newActive ? 1 : -1;
        liveData.c = count + delta;
        // The d flag keeps this loop to the outermost caller. It re-reads c until the value
        // matches the last one seen, and clears d both on normal exit and in the catch path.
        if (!liveData.d) {
            liveData.d = true;
            // Re-read the active count until it no longer changes
            while (true) {
                int current;
                try {
                    current = liveData.c;
                } catch (Throwable e) {
                    liveData.d = false;
                    throw e;
                }
                if (count == current) {
                    liveData.d = false;
                    break;
                }
                count = current;
            }
        }
        // The hand-off to the owner happens only when the wrapper ends up active.
        if (this.active) {
            liveData.c(this);
        }
    }

    public void onActive() {
    }

    public abstract boolean shouldBeActive();
}
