/*
 * Scope coroutine whose reaction to a cancelled child depends on a mode chosen at construction.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ChildCancelledHandler extends ScopeCoroutine {
    public final int mode;

    public ChildCancelledHandler(CoroutineContext context, Continuation continuation, int mode) {
        super(context, continuation);
        this.mode = mode;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        // With any nonzero mode the child's failure is never taken. In mode 0 a
        // ChildCancelledException is absorbed without cancelling this scope, and any other cause
        // cancels it and returns what cancelImpl reports.
        if (this.mode != 0) {
            return false;
        } else if (cause instanceof ChildCancelledException) {
            return true;
        } else {
            return this.cancelImpl$kotlinx_coroutines_core(cause);
        }
    }
}
