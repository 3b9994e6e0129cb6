/*
 * Lets a billing state notification be handed around as a plain Runnable. The listener and kind
 * code are captured at construction, and run() uses the code to pick one static
 * BillingClientImplPrivonor notifier.
 */
package com.privonor.android.mobile;

/** Runnable that notifies a billing state listener, chosen by {@code kind}. */
public final class BillingClientStateRunnable implements Runnable {
    public final int kind;
    public final BillingClientStateListener listener;

    public BillingClientStateRunnable(BillingClientStateListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 reports setup finished and kind 1 a disconnect; every other value, negatives
        // included, reports a failed setup.
        switch (this.kind) {
            case 0:
                BillingClientImplPrivonor.notifySetupFinished(this.listener);
                return;
            case 1:
                BillingClientImplPrivonor.notifyServiceDisconnected(this.listener);
                return;
            default:
                BillingClientImplPrivonor.notifySetupFailed(this.listener);
                return;
        }
    }
}
