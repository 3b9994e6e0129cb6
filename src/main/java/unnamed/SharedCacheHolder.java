/*
 * Lazily creates one ContextCache that every caller shares. It is built from the application
 * context when there is one, otherwise from the context passed in. Creation and reads both
 * synchronize on INSTANCE, so concurrent first calls still create only one cache.
 */
package unnamed;

import android.content.Context;

public final class SharedCacheHolder {
   public static final SharedCacheHolder INSTANCE;
   public ContextCache cache;

   public static ContextCache getCache(Context context) {
      SharedCacheHolder holder = INSTANCE;
      ContextCache result;
      synchronized(holder) {
         if (holder.cache == null) {
            Context appContext;
            if (context.getApplicationContext() != null) {
               appContext = context.getApplicationContext();
            } else {
               appContext = context;
            }

            holder.cache = new ContextCache(appContext, (byte) 0);
         }

         result = holder.cache;
      }

      return result;
   }

   static {
      SharedCacheHolder holder = new SharedCacheHolder();
      holder.cache = null;
      INSTANCE = holder;
   }
}
