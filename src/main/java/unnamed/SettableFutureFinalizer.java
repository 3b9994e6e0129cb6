/*
 * Completes a future through its `FutureCompleter` and, if the object is collected first, fails
 * that future so waiters are not left pending. `complete` stores the value by compare-and-set and
 * drops its references once the set succeeds. `finalize` sets a failure naming the tag, and sets
 * the fallback future to null when `complete` was never called.
 */
package unnamed;

public final class SettableFutureFinalizer {
    public PendingFuture fallbackFuture;
    public FutureCompleter completer;
    public Object tag;

    public boolean completed;

    public final void complete(Object obj) {
        // The flag is set even when the compare-and-set below loses, so `finalize` then leaves the
        // fallback alone.
        this.completed = true;
        FutureCompleter completer = this.completer;
        if (completer != null) {
            CompleterFuture future = completer.future;
            future.getClass();
            // Null becomes `NULL_VALUE` because the compare-and-set treats a null value as "not
            // yet set".
            Object value = obj == null ? FutureNode.NULL_VALUE : obj;
            // If another result was already stored, the set fails and the references are kept.
            if (FutureNode.HELPER.casValue(future, null, value)) {
                FutureNode.complete(future);
                this.completer = null;
                this.tag = null;
                this.fallbackFuture = null;
            }
        }
    }

    @Override
    public final void finalize() {
        FutureCompleter completer = this.completer;
        if (completer != null) {
            FutureNode future = completer.future;
            if (!future.isDone()) {
                BitfieldException exception = new BitfieldException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 9, false);
                FutureFailure failure = new FutureFailure(exception);
                if (FutureNode.HELPER.casValue(future, null, failure)) {
                    FutureNode.complete(future);
                }
            }
        }
        if (!this.completed) {
            PendingFuture fallbackFuture = this.fallbackFuture;
            if (fallbackFuture != null) {
                fallbackFuture.set(null);
            }
        }
    }
}
