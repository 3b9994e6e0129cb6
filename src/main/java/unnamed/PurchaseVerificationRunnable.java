/*
 * A Runnable whose action is chosen by kind: kind 0 calls c on the handler, and any other kind
 * calls a and then b on the same handler.
 */
package unnamed;

import com.adjust.sdk.PurchaseVerificationHandler;

public final class PurchaseVerificationRunnable implements Runnable {
    public final int kind;
    public final PurchaseVerificationHandler handler;

    public PurchaseVerificationRunnable(PurchaseVerificationHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PurchaseVerificationHandler.c(this.handler);
                return;
            default:
                PurchaseVerificationHandler.a(this.handler);
                PurchaseVerificationHandler.b(this.handler);
                return;
        }
    }
}
