/*
 * Runs one of seven static methods of com.applovin.impl.d2 on a stored target. The integer id
 * fixed at construction picks the method, so one Runnable type can schedule any of them.
 */
package unnamed;

public final class ApplovinTaskRunner implements Runnable {

    public final int taskId;

    public final com.applovin.impl.d2 target;

    @Override
    public final void run() {
        // Ids 0 to 5 map to fixed methods; any other id, negative ones included, falls through to
        // E.
        switch (this.taskId) {
            case 0:
                com.applovin.impl.d2.I(this.target);
                return;
            case 1:
                com.applovin.impl.d2.G(this.target);
                return;
            case 2:
                com.applovin.impl.d2.H(this.target);
                return;
            case 3:
                com.applovin.impl.d2.C(this.target);
                return;
            case 4:
                com.applovin.impl.d2.D(this.target);
                return;
            case 5:
                com.applovin.impl.d2.J(this.target);
                return;
            default:
                com.applovin.impl.d2.E(this.target);
                return;
        }
    }

    public ApplovinTaskRunner(com.applovin.impl.d2 target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }
}
