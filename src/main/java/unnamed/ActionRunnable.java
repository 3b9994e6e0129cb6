/*
 * Runnable that, when run, passes its stored target to one static method of com.applovin.impl.z1
 * chosen by the action code: 0 calls F, 1 calls D, 2 calls C, and any other value calls E.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final com.applovin.impl.z1 target;

    public ActionRunnable(com.applovin.impl.z1 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        com.applovin.impl.z1 target = this.target;
        switch (action) {
            case 0:
                com.applovin.impl.z1.F(target);
                return;
            case 1:
                com.applovin.impl.z1.D(target);
                return;
            case 2:
                com.applovin.impl.z1.C(target);
                return;
            default:
                com.applovin.impl.z1.E(target);
        }
    }
}
