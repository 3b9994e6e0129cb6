/*
 * Holds the state of a suspended awaitEvent call and re-enters awaitEvent when the coroutine
 * resumes, keeping scope and label across the suspension.
 */
package unnamed;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitPointerEventContinuation extends ContinuationImpl {
    public AwaitPointerEventScope scope;
    public Object result;

    public int label;

    public AwaitPointerEventContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits of label intact, so the resume point stays
        // readable alongside the flag.
        this.label |= Integer.MIN_VALUE;
        return PointerEventAwaits.awaitEvent(null, this);
    }
}
