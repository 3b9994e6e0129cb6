/*
 * Runnable that calls one static method of the lifecycle class on the stored lifecycle, chosen by
 * action.
 */
package unnamed;

public final class LifecycleTask implements Runnable {
    public final com.ironsource.lifecycle.b lifecycle;
    public final int action;

    public LifecycleTask(com.ironsource.lifecycle.b lifecycle, int action) {
        this.action = action;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void run() {
        // Actions 0, 1, 2 and 3 call a, b, c and e in turn. Any other value, negative included,
        // calls d.
        switch (this.action) {
            case 0: {
                com.ironsource.lifecycle.b.a(this.lifecycle);
                break;
            }
            case 1: {
                com.ironsource.lifecycle.b.b(this.lifecycle);
                break;
            }
            case 2: {
                com.ironsource.lifecycle.b.c(this.lifecycle);
                break;
            }
            case 3: {
                com.ironsource.lifecycle.b.e(this.lifecycle);
                break;
            }
            default: {
                com.ironsource.lifecycle.b.d(this.lifecycle);
            }
        }

    }
}
