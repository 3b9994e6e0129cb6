/*
 * Runnable that defers one of five static operations on a target object, picked by an integer
 * opcode fixed at construction, so one class can stand in for several deferred calls.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final int opcode;
    public final com.ironsource.ae target;

    public DispatchRunnable2(com.ironsource.ae target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        com.ironsource.ae target = this.target;
        switch(opcode) {
        case 0:
            com.ironsource.ae.h(target);
            return;
        case 1:
            com.ironsource.ae.g(target);
            return;
        case 2:
            com.ironsource.ae.f(target);
            return;
        case 3:
            com.ironsource.ae.j(target);
            return;
        // Any opcode other than 0 through 3, including negative values, falls through to the k
        // operation.
        default:
            com.ironsource.ae.k(target);
            return;
        }
    }
}
