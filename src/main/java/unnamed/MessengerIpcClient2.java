/*
 * Keeps one shared instance, created with the application context, a single-thread scheduled
 * executor and an open connection; sendRequest hands each request to that connection. With mode 2,
 * the same four fields instead form a multimap keyed by object identity. In that mode keys holds
 * an int order array of slots sorted by identity hash, values holds each slot's key, and buckets
 * holds each slot's ValueBucket. add, indexOf, remove, removeFromAll and getBucket all depend on
 * the first size order entries being the live slots in hash order, with the free slots after them.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

public final class MessengerIpcClient2 {
    /**
     * In multimap mode, the number of live keys, which is also how many leading order entries are
     * valid.
     */
    public int size;

    /**
     * Only stores the flow, overflow strategy and coroutine context in the shared fields; the
     * multimap methods cannot be used on an instance built this way.
     */
    public MessengerIpcClient2(int size, OverflowStrategy overflowStrategy, CoroutineContext coroutineContext, Flow flow) {
        this.keys = flow;
        this.size = size;
        this.values = overflowStrategy;
        this.buckets = coroutineContext;
    }

    public MessengerIpcClient2() {
    }

    public MessengerIpcClient2(int i) {
        // Any mode other than 2 takes the default branch, which sets up nine empty SparseIntArray
        // slots, a list and a listener, with size 1.
        int mode = i;
        switch (mode) {
            default:
                this.keys = new SparseIntArray[9];
                this.values = new ArrayList();
                this.buckets = new OwnerListener(this);
                this.size = 1;
                return;
            case 2:
                // Starts order as 0 to 49, so the nth key added takes slot order[n]; positions
                // from size onward form the free-slot list.
                int[] order = new int[50];
                for (int j = 0; j < 50; j++) {
                    order[j] = j;
                }
                this.keys = order;
                this.values = new Object[50];
                this.buckets = new ValueBucket[50];
                return;
        }
    }

    public static MessengerIpcClient2 instance;
    public static HandlerThread handlerThread;
    public static Handler handler;
    public Object keys;
    public Object values;
    public Object buckets;

    /**
     * Synchronized so only one instance is ever created. The application context from the first
     * call is kept, and the context passed on later calls is ignored.
     */
    public static synchronized MessengerIpcClient2 getInstance(Context context) {
        if (instance == null) {
            ScheduledExecutorService scheduledExecutorService = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new IpcThreadFactory("MessengerIpcClient", 1)));
            MessengerIpcClient2 client = new MessengerIpcClient2();
            client.buckets = new IpcConnection(client);
            client.size = 1;
            client.values = scheduledExecutorService;
            client.keys = context.getApplicationContext();
            instance = client;
        }
        return instance;
    }


    /**
     * Both arguments must be non-null. An existing key gets the value added to its bucket.
     * Otherwise the insertion point comes from indexOf's negative result: -3 gives insertAt 2, and
     * an empty map (found stays -1) gives 0.
     */
    public void add(Object key, Object value) {
        key.getClass();
        value.getClass();
        int found = -1;
        ValueBucket bucket;
        if (this.size > 0) {
            found = indexOf(key);
            if (found >= 0) {
                bucket = getBucket(found);
                bucket.add(value);
                return;
            }
        }
        int insertAt = -(found + 1);
        int count = this.size;
        int[] order = (int[]) this.keys;
        if (count < order.length) {
            // Takes the next free slot and reuses any bucket left there by an earlier removal.
            int slot = order[count];
            ((Object[]) this.values)[slot] = key;
            ValueBucket[] bucketArray = (ValueBucket[]) this.buckets;
            bucket = bucketArray[slot];
            if (bucket == null) {
                bucket = new ValueBucket();
                bucketArray[slot] = bucket;
            }
            // Opens a gap at insertAt by shifting the live entries after it, then writes the new
            // slot into the gap.
            if (insertAt < count) {
                int next = insertAt + 1;
                ArrayCopy.copyRange(next, insertAt, order, order, count);
            }
            ((int[]) this.keys)[insertAt] = slot;
            this.size++;
        } else {
            // Storage is full: double every backing array
            int newLength = order.length * 2;
            ValueBucket[] newBuckets = Arrays.copyOf((ValueBucket[]) this.buckets, newLength);
            this.buckets = newBuckets;
            bucket = new ValueBucket();
            // The new slot is count, the first index beyond the old arrays, so its key and bucket
            // go at that index.
            newBuckets[count] = bucket;
            Object[] newValues = Arrays.copyOf((Object[]) this.values, newLength);
            this.values = newValues;
            newValues[count] = key;
            int[] newOrder = new int[newLength];
            // Fills only the positions after size with their own index as free slots. For example,
            // when growing from 50 to 100, positions 51 to 99 get 51 to 99, position insertAt gets
            // slot 50, and the old live entries are copied around it.
            int j = this.size;
            while (true) {
                j++;
                if (j >= newLength) {
                    break;
                } else {
                    newOrder[j] = j;
                }
            }
            int currentSize = this.size;
            if (insertAt < currentSize) {
                ArrayCopy.copyRange(insertAt + 1, insertAt, (int[]) this.keys, newOrder, currentSize);
            }
            newOrder[insertAt] = count;
            if (insertAt > 0) {
                ArrayCopy.copyRangeWithDefaults(insertAt, 6, (int[]) this.keys, newOrder);
            }
            this.keys = newOrder;
            this.size++;
        }
        bucket.add(value);
    }

    // Binary search by identity hash; returns the position or -(insertion point + 1)
    public int indexOf(Object key) {
        int hash = System.identityHashCode(key);
        int high = this.size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            // A position maps through order to a slot, and the slot maps to its key.
            Object midKey = ((Object[]) this.values)[((int[]) this.keys)[mid]];
            midKey.getClass();
            int midHash = System.identityHashCode(midKey);
            if (midHash < hash) {
                low = mid + 1;
                continue;
            }
            if (midHash > hash) {
                high = mid - 1;
                continue;
            }
            if (key == midKey) {
                return mid;
            }
            // Same hash but another instance: scan the neighbours on both sides
            for (int j = mid - 1; -1 < j; j--) {
                Object other = ((Object[]) this.values)[((int[]) this.keys)[j]];
                other.getClass();
                if (other == key) {
                    return j;
                }
                if (System.identityHashCode(other) != hash) {
                    break;
                }
            }
            mid++;
            int count = this.size;
            for (; mid < count; mid++) {
                Object other = ((Object[]) this.values)[((int[]) this.keys)[mid]];
                other.getClass();
                if (other == key) {
                    return mid;
                }
                // The first neighbour to the right with a different hash ends the run, so the key
                // belongs just before it, encoded as -(position + 1).
                if (System.identityHashCode(other) != hash) {
                    mid++;
                    return -mid;
                }
            }
            return -(this.size + 1);
        }
        low++;
        // No key has this hash, so low is the insertion point; for example, low 2 returns -3.
        return -low;
    }

    /**
     * Returns whether the value was in the key's bucket. When the bucket becomes empty, the key is
     * dropped: later entries shift left, the freed slot is parked at position size - 1 so the next
     * add reuses it, and the key reference is cleared while the empty bucket stays for reuse.
     */
    public boolean remove(Object key, Object value) {
        key.getClass();
        value.getClass();
        int index = indexOf(key);
        if (index < 0) {
            return false;
        }
        int slot = ((int[]) this.keys)[index];
        ValueBucket bucket = ((ValueBucket[]) this.buckets)[slot];
        if (bucket == null) {
            return false;
        }
        boolean removed = bucket.remove(value);
        if (bucket.size == 0) {
            int next = index + 1;
            int count = this.size;
            if (next < count) {
                int[] order = (int[]) this.keys;
                ArrayCopy.copyRange(index, next, order, order, count);
            }
            int[] order2 = (int[]) this.keys;
            int currentSize = this.size;
            order2[currentSize - 1] = slot;
            ((Object[]) this.values)[slot] = null;
            this.size = currentSize - 1;
        }
        return removed;
    }

    /**
     * Removes the value from every bucket, then compacts the keys whose buckets still hold values
     * to the front. Swapping moves only emptied slots backward, so the survivors keep their hash
     * order; keys of emptied slots are cleared and size drops to the number kept.
     */
    public void removeFromAll(Object value) {
        value.getClass();
        int kept = 0;
        for (int j = 0; j < this.size; j++) {
            int slot = ((int[]) this.keys)[j];
            ValueBucket bucket = ((ValueBucket[]) this.buckets)[slot];
            bucket.getClass();
            bucket.remove(value);
            if (bucket.size > 0) {
                if (kept != j) {
                    int[] order = (int[]) this.keys;
                    int swapped = order[kept];
                    order[kept] = slot;
                    order[j] = swapped;
                }
                kept++;
            }
        }
        for (int j = kept; j < this.size; j++) {
            ((Object[]) this.values)[((int[]) this.keys)[j]] = null;
        }
        this.size = kept;
    }

    /**
     * Takes a position in sorted order, not a slot number.
     */
    public ValueBucket getBucket(int i) {
        ValueBucket bucket = ((ValueBucket[]) this.buckets)[((int[]) this.keys)[i]];
        bucket.getClass();
        return bucket;
    }

    /**
     * When the current connection refuses the request, a new connection replaces it and takes the
     * request. The returned task is completed through the request's own task source.
     */
    public synchronized Task sendRequest(IpcRequest request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
        }
        if (!((IpcConnection) this.buckets).enqueue(request)) {
            IpcConnection connection = new IpcConnection(this);
            this.buckets = connection;
            connection.enqueue(request);
        }
        return request.taskSource.getTask();
    }
}
