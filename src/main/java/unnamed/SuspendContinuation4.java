/*
 * Keeps the suspended state of Coroutine2.process between suspensions: its result, label, saved
 * coroutine and packet. invokeSuspend stores the result and re-enters process with this
 * continuation.
 */
package unnamed;

import io.ktor.utils.io.core.ByteReadPacket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4
extends ContinuationImpl {
    public Object result;
    public Coroutine2 savedCoroutine;
    public int label;
    public final Coroutine2 owner;
    public ByteReadPacket savedPacket;

    public SuspendContinuation4(Coroutine2 owner, Continuation continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before process runs again with the new result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
