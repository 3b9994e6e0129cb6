package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildCancellationHandler extends ScopedCoroutine {

	public final int mode;

	public ChildCancellationHandler(CoroutineContext coroutineContext, Continuation continuation, int mode) {
		super(continuation, coroutineContext);
		this.mode = mode;
	}

	@Override
	public final boolean isChildCancellation(Throwable cause) {
		// In mode 0, false is returned only when a cause that is not a child cancellation fails to
		// cancel this coroutine.
		boolean handled = true;
		switch (mode) {
			case 0:
				// A child's own cancellation is absorbed; anything else cancels this coroutine.
				if (!(cause instanceof ChildCancelledException)) {
					if (!cancelWith(cause)) {
						handled = false;
					}
				}
				return handled;
			default:
				// Any mode other than 0 reports every cause as unhandled.
				return false;
		}
	}
}
