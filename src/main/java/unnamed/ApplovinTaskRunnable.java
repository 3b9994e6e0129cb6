/*
 * A Runnable that defers one of two static o4 calls on the stored task: kind 0 runs o4.a, and
 * every other kind runs o4.b.
 */
package unnamed;

import com.applovin.impl.o4;

public final class ApplovinTaskRunnable implements Runnable {
    public final int kind;
    public final o4 task;

    public ApplovinTaskRunnable(o4 task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                o4.a(this.task);
                return;
            default:
                o4.b(this.task);
                return;
        }
    }
}
