package unnamed;

import android.content.Context;

/** The cache SharedCacheHolder makes once; it keeps the context it is made with. */
public final class ContextCache {
    public final Context context;

    public ContextCache(Context context, byte unused) {
        this.context = context;
    }
}
