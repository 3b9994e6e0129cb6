/*
 * Defers one of three BillingClientImplPrivonor calls that take only the captured state listener,
 * so the notification can be run later through Runnable.
 */
package com.privonor.android.mobile;

/* Notifies the state listener in the way selected by kind. */
public final class ListenerRunnable implements Runnable {
    public final int kind;
    public final BillingClientStateListener listener;

    public ListenerRunnable(BillingClientStateListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 pick named calls, and every other value reaches
        // notifyStartConnectionListener.
        switch (this.kind) {
            case 0:
                BillingClientImplPrivonor.notifyStateListener(this.listener);
                return;
            case 1:
                BillingClientImplPrivonor.startConnectionNotify(this.listener);
                return;
            default:
                BillingClientImplPrivonor.notifyStartConnectionListener(this.listener);
                return;
        }
    }
}
