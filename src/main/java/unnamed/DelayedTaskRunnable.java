/*
 * Defers one of three static calls on a stored m instance until run, with switchValue choosing
 * which one.
 */
package unnamed;

public final class DelayedTaskRunnable implements Runnable {
    public final com.applovin.impl.sdk.m impl;
    public final int switchValue;

    public DelayedTaskRunnable(com.applovin.impl.sdk.m _impl, int _switchValue) {
        this.switchValue = _switchValue;
        this.impl = _impl;
    }

    @Override
    public final void run() {
        // 0 calls d, 1 calls e, and any other value, such as 2 or -1, calls b, each with the
        // stored instance.
        switch (this.switchValue) {
            case 0: {
                com.applovin.impl.sdk.m.d(this.impl);
                break;
            }
            case 1: {
                com.applovin.impl.sdk.m.e(this.impl);
                break;
            }
            default: {
                com.applovin.impl.sdk.m.b(this.impl);
            }
        }
    }
}
