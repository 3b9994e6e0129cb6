/*
 * Guards a SortedMap with one shared SyncLock, adding the sorted-map operations to
 * SynchronizedMap. firstKey and lastKey run under the mutex. headMap, subMap and tailMap wrap the
 * delegate's views in new instances with the same mutex, so a view and its parent lock together.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SynchronizedSortedMap extends SynchronizedMap implements SortedMap {
    public SortedSet keySetView;
    public final SyncLock mutex;

    public SynchronizedSortedMap(SyncLock mutex, SortedMap delegate) {
        super(mutex, delegate);
        // Keeps its own reference to the mutex, used by firstKey, lastKey and every view it
        // creates.
        this.mutex = mutex;
    }

    /**
     * The key set wraps the delegate's keys with the same mutex.
     */
    public SortedSet createKeySet() {
        return new SynchronizedSet(mutex, getDelegate().keySet());
    }

    /**
     * Built on the first call and reused afterwards, so keySet returns the same wrapper each time.
     */
    public SortedSet getCachedKeySet() {
        SortedSet set = this.keySetView;
        if (set == null) {
            set = createKeySet();
            this.keySetView = set;
        }
        return set;
    }

    @Override
    public final Comparator comparator() {
        return getDelegate().comparator();
    }

    public SortedMap getDelegate() {
        return (SortedMap) delegate;
    }

    @Override
    public final Object firstKey() {
        synchronized (mutex) {
            return getDelegate().firstKey();
        }
    }

    @Override
    public SortedMap headMap(Object obj) {
        SortedMap delegate = getDelegate().headMap(obj);
        return new SynchronizedSortedMap(mutex, delegate);
    }

    @Override
    public Set keySet() {
        return getCachedKeySet();
    }

    @Override
    public final Object lastKey() {
        synchronized (mutex) {
            return getDelegate().lastKey();
        }
    }

    @Override
    public SortedMap subMap(Object obj, Object obj2) {
        SortedMap delegate = getDelegate().subMap(obj, obj2);
        return new SynchronizedSortedMap(mutex, delegate);
    }

    @Override
    public SortedMap tailMap(Object obj) {
        SortedMap delegate = getDelegate().tailMap(obj);
        return new SynchronizedSortedMap(mutex, delegate);
    }
}
