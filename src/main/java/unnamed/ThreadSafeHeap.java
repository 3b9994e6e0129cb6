/*
 * Keeps ThreadSafeHeapNode entries as an array-backed binary min-heap in their Comparable order,
 * with the parent of slot i at (i - 1) / 2. The count is a volatile int that is read and written
 * only through SIZE_UPDATER. addLast appends a node and sifts it up. removeAt moves the last node
 * into the freed slot, sifts it up or down, and detaches the removed node.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.internal.ThreadSafeHeapNode;

public class ThreadSafeHeap {
    /**
     * The name must match the string given to newUpdater, or building SIZE_UPDATER fails.
     */
    private volatile int _size$volatile; // looked up by name through SIZE_UPDATER

    public ThreadSafeHeapNode[] nodes;

    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap.class, "_size$volatile");

    public final void addLast(DelayedTask node) {
        node.setHeap((HeapOwner) this);
        ThreadSafeHeapNode[] a = nodes;
        if (a == null) {
            // Capacity starts at 4 and doubles whenever the array is full: 4, 8, 16.
            a = new ThreadSafeHeapNode[4];
            nodes = a;
        } else if (SIZE_UPDATER.get(this) >= a.length) {
            Object[] nullArray = Arrays.copyOf(a, SIZE_UPDATER.get(this) * 2);
            RuntimeChecks.checkValueNotNull(nullArray, "copyOf(...)");
            a = (ThreadSafeHeapNode[]) nullArray;
            nodes = a;
        }
        final int size = SIZE_UPDATER.get(this);
        SIZE_UPDATER.set(this, size + 1);
        a[size] = node;
        node.heapIndex = size;
        siftUp(size);
    }

    public final ThreadSafeHeapNode removeAt(int index) {
        ThreadSafeHeapNode[] a = nodes;
        RuntimeChecks.checkNotNull(a);
        // The size drops first, so the new size indexes the last occupied slot.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
        boolean removed;
        // Removing the last slot needs no reordering; otherwise the last node is swapped into
        // index.
        if (index < SIZE_UPDATER.get(this)) {
            swap(index, SIZE_UPDATER.get(this));
            int j = (index - 1) / 2;
            if (index > 0) {
                ThreadSafeHeapNode item = a[index];
                RuntimeChecks.checkNotNull(item);
                ThreadSafeHeapNode other = a[j];
                RuntimeChecks.checkNotNull(other);
                // A moved node smaller than its parent can only move up, so it sifts up and the
                // downward pass is skipped.
                if (((Comparable) item).compareTo(other) < 0) {
                    swap(index, j);
                    siftUp(j);
                    removed = true;
                } else {
                    removed = false;
                }
            } else {
                removed = false;
            }

            if (!removed) {
                int k;
                while (true) {
                    // k becomes 2*index+1, the first child, and j becomes 2*index+2, the second.
                    // With no first child the loop ends, and with no second child k is used.
                    j = 2 * index;
                    k = j + 1;
                    if (k >= SIZE_UPDATER.get(this)) break;
                    a = nodes;
                    RuntimeChecks.checkNotNull(a);
                    j += 2;
                    if (j >= SIZE_UPDATER.get(this)) {
                        j = k;
                    } else {
                        ThreadSafeHeapNode left = a[j];
                        RuntimeChecks.checkNotNull(left);
                        ThreadSafeHeapNode right = a[k];
                        RuntimeChecks.checkNotNull(right);
                        // The smaller child is picked, and ties go to slot k. Example: index 0
                        // with size 3 compares slots 2 and 1.
                        if (((Comparable) left).compareTo(right) >= 0) {
                            j = k;
                        }
                    }
                    ThreadSafeHeapNode parent = a[index];
                    RuntimeChecks.checkNotNull(parent);
                    ThreadSafeHeapNode child = a[j];
                    RuntimeChecks.checkNotNull(child);
                    if (((Comparable) parent).compareTo(child) <= 0) break;
                    swap(index, j);
                    index = j;
                }
            }
        }

        // After the swap, the removed node sits in the old last slot.
        ThreadSafeHeapNode result = a[SIZE_UPDATER.get(this)];
        RuntimeChecks.checkNotNull(result);
        result.c(null);
        result.setIndex(-1);
        // Clearing the slot means the array no longer holds the removed node.
        a[SIZE_UPDATER.get(this)] = null;
        return result;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            ThreadSafeHeapNode[] a = nodes;
            RuntimeChecks.checkNotNull(a);
            // Example: slot 5 has parent 2, whose parent is 0.
            int j = (i - 1) / 2;
            ThreadSafeHeapNode parent = a[j];
            RuntimeChecks.checkNotNull(parent);
            ThreadSafeHeapNode child = a[i];
            RuntimeChecks.checkNotNull(child);
            if (((Comparable) parent).compareTo(child) <= 0) break;
            swap(i, j);
            i = j;
        }
    }

    public final void swap(int i, int j) {
        ThreadSafeHeapNode[] a = nodes;
        RuntimeChecks.checkNotNull(a);

        ThreadSafeHeapNode iItem = a[j];
        RuntimeChecks.checkNotNull(iItem);
        ThreadSafeHeapNode jItem = a[i];
        RuntimeChecks.checkNotNull(jItem);

        a[i] = iItem;
        a[j] = jItem;
        iItem.setIndex(i);
        jItem.setIndex(j);
    }
}
