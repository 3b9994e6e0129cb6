/*
 * Performs two atomic updates on an aggregate-future state object through field updaters supplied
 * by the caller. One installs the set of seen exceptions at most once, and the other decrements
 * the count of remaining futures.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterHelper extends SerializerKt {
    public final AtomicReferenceFieldUpdater referenceUpdater;
    public final AtomicIntegerFieldUpdater integerUpdater;
    public FieldUpdaterHelper(AtomicReferenceFieldUpdater referenceUpdater, AtomicIntegerFieldUpdater integerUpdater) {
        this.referenceUpdater = referenceUpdater;
        this.integerUpdater = integerUpdater;
    }
    @Override
    public final void setSeenExceptions(com.google.common.util.concurrent.AggregateFutureState obj, Set newSet) {
        AtomicReferenceFieldUpdater referenceUpdater;
        // Retries until the set is stored or another thread has stored one
        do {
            referenceUpdater = this.referenceUpdater;
        } while (!referenceUpdater.compareAndSet(obj, null, newSet) && referenceUpdater.get(obj) == null);
    }
    @Override
    public final int decrementRemaining(com.google.common.util.concurrent.AggregateFutureState obj) {
        // Returns the count after the decrement, for example 3 becomes 2.
        return this.integerUpdater.decrementAndGet(obj);
    }
}
