/*
 * Pairs a cancelled flag with an optional cancellation exception, and offers two shared instances
 * that carry no exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelState {
    public static CancelState UNCANCELLED;
    public static CancelState CANCELLED;
    public final boolean cancelled;
    public final CancellationException exception;

    static {
        // When FutureBase asks for cancellation causes to be captured, both shared constants are
        // left null.
        if(FutureBase.captureCancellationCauses) {
            CancelState.UNCANCELLED = null;
            CancelState.CANCELLED = null;
        }
        else {
            CancelState.UNCANCELLED = new CancelState(false, null);
            CancelState.CANCELLED = new CancelState(true, null);
        }
    }

    public CancelState(boolean cancelled, CancellationException exception) {
        this.cancelled = cancelled;
        this.exception = exception;
    }
}
