/*
 * A scope coroutine whose reaction to a failing child depends on mode. In mode 0, childCancelled
 * returns true unless cancelling this coroutine with that cause returns false. In every other mode
 * it returns false without acting on the cause.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ChildCancellationHandler extends ScopeCoroutine {

	public final int mode;

	public ChildCancellationHandler(CoroutineContext coroutineContext, Continuation continuation, int mode) {
		super(coroutineContext, continuation);
		this.mode = mode;
	}

	@Override
	public final boolean childCancelled(Throwable cause) {
		boolean handled = true;
		switch (mode) {
			case 0:
				// A child's own cancellation is absorbed; anything else cancels this coroutine.
				if (!(cause instanceof ChildCancelledException)) {
					if (!cancelImpl$kotlinx_coroutines_core(cause)) {
						handled = false;
					}
				}
				return handled;
			default:
				return false;
		}
	}
}
