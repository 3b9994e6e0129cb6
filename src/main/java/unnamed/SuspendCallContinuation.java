/*
 * Continuation that holds the resume state of Coroutine2.suspendCall. On each resume,
 * invokeSuspend records the result, flags the label and calls suspendCall again with this object,
 * so the call continues where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl
{
    public final Coroutine2 owner;
    public PendingState pendingState;
    public Coroutine2 pendingOwner;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(final Object value)
    {
        this.result = value;
        // flag the label so the suspend call resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation back, rather than a new one, lets suspendCall find the stored
        // label and result.
        return this.owner.suspendCall(null, this);
    }

    public SuspendCallContinuation(final Coroutine2 owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

}
