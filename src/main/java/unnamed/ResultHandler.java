/*
 * Completion callback that receives a Throwable cause. A non-null cause cancels the owner's job in
 * kind 0, or sets the owner's state to CLOSED in kind 1. A null cause does nothing, and both kinds
 * return Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResultHandler extends ArityFunction implements Function1 {
    public final int kind;
    public final JobHolder owner;

    public ResultHandler(JobHolder owner) {
        super(1);
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any kind other than 0 takes the state-closing branch.
        if (this.kind != 0) {
            Throwable cause = (Throwable) arg;
            if (cause != null) {
                this.owner.stateHolder.setState(Dimension.CLOSED);
            }
            return Unit.INSTANCE;
        }
        Throwable cause = (Throwable) arg;
        if (cause != null) {
            ScopeCancellation.cancel(this.owner.job, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor selects kind 1; the one-argument constructor selects kind 0.
     */
    public ResultHandler(JobHolder owner, ValueShape valueShape) {
        super(1);
        this.kind = 1;
        this.owner = owner;
    }
}
