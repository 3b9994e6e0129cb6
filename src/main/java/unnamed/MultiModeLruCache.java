/*
 * Serves two cache users through one BaseLruCache subclass, chosen by constructor. Mode 0 weighs
 * entries by their BitmapResult size and hands removed entries to a WeakMemoryCache, while mode 1
 * fills cache misses from a stored configuration database. Each hook handles only its own mode and
 * otherwise defers to BaseLruCache.
 */
package unnamed;

import coil.memory.MemoryCache;
import coil.memory.WeakMemoryCache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MultiModeLruCache extends BaseLruCache {
    public final int mode;
    public final Object target;

    public MultiModeLruCache(com.google.android.gms.measurement.internal.m mVar) {
        // Mode 1 passes 20 to BaseLruCache and keeps the m object whose database and config cache
        // create reads.
        super(20);
        this.mode = 1;
        this.target = mVar;
    }

    @Override
    public Object create(Object obj) {
        switch (this.mode) {
            case 1:
                {
                    String str = (String) obj;
                    // The key must be a non-empty app id, and h() runs before the database is
                    // read; an app with no stored row yields null.
                    SizeResolver.checkNotEmpty(str);
                    com.google.android.gms.measurement.internal.m mVar = (com.google.android.gms.measurement.internal.m) this.target;
                    mVar.h();
                    SizeResolver.checkNotEmpty(str);
                    ConfigDatabase database = mVar.b.c;
                    com.google.android.gms.measurement.internal.v.T(database);
                    PrimaryHolder stored = database.findConfig(str);
                    if (stored == null) {
                        return null;
                    }
                    MeasurementLogger logger = mVar.a.f;
                    com.google.android.gms.measurement.internal.o.l(logger);
                    logger.debug.log(str, "Populate EES config from database on cache miss. appId");
                    // The stored bytes are parsed with p and applied with o, then read back from
                    // mVar.k by copying its entries under the cache lock; the value for str is
                    // returned, or null if k holds none.
                    mVar.o(str, mVar.p(str, (byte[]) stored.primary));
                    BaseLruCache cache = mVar.k;
                    cache.getClass();
                    LinkedHashMap snapshot = new LinkedHashMap();
                    synchronized ((CacheLock) cache.lock) {
                        Set set = ((LinkedEntryMap) cache.entries).map.entrySet();
                        set.getClass();
                        for (Map.Entry entry : (Set<Map.Entry>) set) {
                            snapshot.put(entry.getKey(), entry.getValue());
                        }
                    }
                    return (EesConfig) snapshot.get(str);
                }
            default:
                return super.create(obj);
        }
    }

    @Override
    public void entryRemoved(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                {
                    // The removed value's bitmap, extras and size are handed to WeakMemoryCache.i
                    // together with its key.
                    MemoryCache.Key key = (MemoryCache.Key) obj;
                    BitmapResult bitmapResult = (BitmapResult) obj2;
                    BitmapResult bitmapResult2 = (BitmapResult) obj3;
                    ((WeakMemoryCache) ((SharedHolder) this.target).payload).i(key, bitmapResult.bitmap, bitmapResult.extras, bitmapResult.size);
                    return;
                }
            default:
                super.entryRemoved(obj, obj2, obj3);
                return;
        }
    }

    @Override
    public int sizeOf(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    MemoryCache.Key key = (MemoryCache.Key) obj;
                    // Each entry counts as its BitmapResult.size toward the cache's limit.
                    return ((BitmapResult) obj2).size;
                }
            default:
                return super.sizeOf(obj, obj2);
        }
    }

    public MultiModeLruCache(int i, SharedHolder holder) {
        // Mode 0 passes i to BaseLruCache and keeps the holder whose payload is the
        // WeakMemoryCache.
        super(i);
        this.mode = 0;
        this.target = holder;
    }
}
