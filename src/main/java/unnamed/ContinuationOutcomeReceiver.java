/*
 * Bridges an Android OutcomeReceiver callback to a Kotlin coroutine Continuation, resuming it with
 * the result or the error. The inherited AtomicBoolean starts false and flips on the first
 * outcome, so the continuation is resumed at most once even if both callbacks fire.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final Continuation continuation;

    public ContinuationOutcomeReceiver(Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    public final void onError(Throwable error) {
        if(this.compareAndSet(false, true)) {
            // createFailure wraps the throwable so resumeWith receives a failed Result.
            this.continuation.resumeWith(ResultKt.createFailure(error));
        }
    }

    public final void onResult(Object result) {
        if(this.compareAndSet(false, true)) {
            // The result is handed over unchanged as the successful value.
            this.continuation.resumeWith(result);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get() + ")";
    }
}
