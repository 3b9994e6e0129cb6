/*
 * Immutable record of a continuation that has been resumed: its result, the cancel handler and
 * cancellation callback attached to it, a resume token, and the cause once cancellation happens.
 * Value equality, hashing and the text form cover all five fields. Two masked helpers let callers
 * leave out arguments: the static copy and the second constructor.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancelHandler;

public final class CompletedContinuation {
    public final CancelHandler cancelHandler;
    public final Throwable cancelCause;
    public final Object idempotentResume;
    public final Function3 onCancellation;
    public final Object result;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function3 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /* Only the cancel handler (bit 2) and the cancel cause (bit 16) can be replaced; other fields are always copied. */
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, CancelHandler cancelHandler, CancellationException cancellationException, int mask) {
        Object result = completedContinuation.result;
        // A set bit keeps the source's value and ignores the argument. For example, mask 2 drops
        // the new handler, while mask 0 uses the handler that was passed in, even if it is null.
        if ((mask & 2) != 0) {
            cancelHandler = completedContinuation.cancelHandler;
        }
        Function3 onCancellation = completedContinuation.onCancellation;
        Object idempotentResume = completedContinuation.idempotentResume;
        // Same rule for the cause: bit 16 keeps the old cause, and a clear bit takes the given
        // exception.
        Throwable cancelCause = (mask & 16) != 0 ? completedContinuation.cancelCause : cancellationException;
        completedContinuation.getClass();
        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        // Every field is compared null-aware, so two records that both hold null in a field still
        // match on it.
        return Intrinsics.areEqual(this.result, completedContinuation.result) && Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) && Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    public final int hashCode() {
        Object result = this.result;
        // Hash is built in the usual 31-multiplier chain, with null fields counting as 0. If only
        // result is set and its hash is h, the total is h * 31^4.
        int hashCode = (result == null ? 0 : result.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        int hashCode2 = (hashCode + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        Function3 onCancellation = this.onCancellation;
        int hashCode3 = (hashCode2 + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        int hashCode4 = (hashCode3 + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cancelCause = this.cancelCause;
        return hashCode4 + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }

    /**
     * Here a set bit means null instead of the argument, and the resume token is always null. For
     * example, mask 6 (2|4) nulls both the handler and the callback but keeps the cancellation
     * exception as the cause.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function3 onCancellation, CancellationException cancellationException, int mask) {
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null, (mask & 16) != 0 ? null : cancellationException);
    }
}
