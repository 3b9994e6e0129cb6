/*
 * A delayed task has a due time in nanos and sits in a DelayedTaskQueue heap ordered by that time.
 * Its _heap field holds either the owning queue or the removedTask marker. addToHeap inserts the
 * task while holding the task lock and then the queue lock. dispose takes the same two locks in
 * the same order, removes the task at heapIndex and stores the marker. Once the marker is set,
 * addToHeap returns 2 and setHeap throws, so a disposed task cannot be scheduled again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.ThreadSafeHeapNode;

import org.jetbrains.annotations.Nullable;

public abstract class DelayedTask implements Runnable, Comparable, DisposableHandle, ThreadSafeHeapNode {

    /**
     * Due time in nanoseconds, which addToHeap may raise to the queue's timeNow before inserting.
     */
    public long nanos;

    @Nullable
    private volatile Object _heap;

    /**
     * Position in the queue's array, kept current by the queue through setIndex; starts at -1
     * before any insertion.
     */
    public int heapIndex = -1;

    public DelayedTask(long nanos) {
        this.nanos = nanos;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        synchronized (this) {
            MarkerSymbol removed = EventLoopSymbols.removedTask;
            Object obj = this._heap;
            // A second dispose call returns here, so disposal is idempotent.
            if (obj == removed) {
                return;
            }
            DelayedTaskQueue heap = obj instanceof DelayedTaskQueue ? (DelayedTaskQueue) obj : null;
            if (heap != null) {
                // _heap is read again under the queue lock, and the entry at heapIndex is removed
                // only if _heap still refers to a heap at that moment.
                synchronized (heap) {
                    Object current = this._heap;
                    HeapBase currentHeap = null;
                    if (current instanceof HeapBase) {
                        currentHeap = (HeapBase) current;
                    }
                    if (currentHeap != null) {
                        heap.removeAt(this.heapIndex);
                    }
                }
            }
            // The marker is stored even when the task was never queued, so a later addToHeap call
            // reports 2 instead of inserting.
            this._heap = removed;
        }
    }

    @Override
    // kotlinx.coroutines.internal.ThreadSafeHeapNode
    public void setHeap(DelayedTaskQueue queue) {
        // Rejects attaching a task that has already been disposed.
        if (!(this._heap != EventLoopSymbols.removedTask)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this._heap = queue;
    }

    public int compareTo(Object obj) {
        // Compares by difference rather than directly, so ordering stays correct when nanos values
        // wrap past Long.MAX_VALUE, as long as they lie within half the long range of each other.
        long diff = this.nanos - ((DelayedTask) obj).nanos;
        if (diff > 0) {
            return 1;
        }
        return diff < 0 ? -1 : 0;
    }

    /**
     * Returns 0 when the task is inserted, 1 when the event loop's completed flag is 1, and 2 when
     * the task was already disposed.
     */
    public final int addToHeap(long now, DelayedTaskQueue queue, EventLoopBase eventLoop) {
        synchronized (this) {
            if (this._heap == EventLoopSymbols.removedTask) {
                return 2;
            }
            synchronized (queue) {
                ThreadSafeHeapNode[] nodes = queue.array;
                DelayedTask first = (DelayedTask) (nodes != null ? nodes[0] : null);
                AtomicReferenceFieldUpdater referenceUpdater = EventLoopBase.referenceUpdater;
                if (EventLoopBase.completedUpdater.get(eventLoop) == 1) {
                    return 1;
                }
                // An empty queue resets its reference time to the caller's now.
                if (first == null) {
                    queue.timeNow = now;
                } else {
                    long firstNanos = first.nanos;
                    // now becomes the earlier of now and the head task's due time, and timeNow
                    // only moves forward: with timeNow 100, now 150 and head 120, timeNow becomes
                    // 120.
                    if (firstNanos - now < 0) {
                        now = firstNanos;
                    }
                    if (now - queue.timeNow > 0) {
                        queue.timeNow = now;
                    }
                }
                long ownNanos = this.nanos;
                long timeNow = queue.timeNow;
                // A task due before timeNow is pulled up to it: nanos 90 with timeNow 120 is
                // stored as 120.
                if (ownNanos - timeNow < 0) {
                    this.nanos = timeNow;
                }
                queue.add(this);
                return 0;
            }
        }
    }

    @Override
    // kotlinx.coroutines.internal.ThreadSafeHeapNode
    public final void setIndex(int i) {
        this.heapIndex = i;
    }

    public String toString() {
        return StringBuilders.finishWithLong(new StringBuilder("Delayed[nanos="), this.nanos, ']');
    }
}
