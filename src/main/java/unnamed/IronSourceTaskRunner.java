/*
 * Packs one of six static calls on an m6 target into a Runnable. run dispatches on kind: 0 through
 * 4 each select a fixed call, and any other value falls through to the default call.
 */
package unnamed;

public final class IronSourceTaskRunner implements Runnable {
    public final int kind;
    public final com.ironsource.m6 target;

    public IronSourceTaskRunner(com.ironsource.m6 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                com.ironsource.m6.T(this.target);
                return;
            case 1:
                com.ironsource.m6.U(this.target);
                return;
            case 2:
                com.ironsource.m6.Q(this.target);
                return;
            case 3:
                com.ironsource.m6.P(this.target);
                return;
            case 4:
                com.ironsource.m6.S(this.target);
                return;
            // Any kind outside 0 to 4, negatives included, reaches R.
            default:
                com.ironsource.m6.R(this.target);
                return;
        }
    }
}
