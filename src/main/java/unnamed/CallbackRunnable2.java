/*
 * Runnable that later calls one of two static methods on a y1 target with a stored string,
 * choosing the method by kind.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
    public final com.applovin.impl.y1 target;
    public final String arg;
    public final int kind;

    public CallbackRunnable2(com.applovin.impl.y1 target, String arg, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls m; every other value, not just 1, falls through to c.
        if (this.kind == 0) {
            com.applovin.impl.y1.m(this.target, this.arg);
        } else {
            com.applovin.impl.y1.c(this.target, this.arg);
        }
    }
}
