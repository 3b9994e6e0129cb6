/*
 * Runnable that, by its mode, calls one of three static methods of A on the stored target: mode 0
 * calls s, mode 1 calls r, any other mode calls g.
 */
package unnamed;

import com.ironsource.A;

public final class IronSourceTask implements Runnable {
    public final int mode;
    public final A target;

    public IronSourceTask(A target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                A.s(this.target);
                return;
            }
            case 1: {
                A.r(this.target);
                return;
            }
            default: {
                A.g(this.target);
            }
        }
    }
}
