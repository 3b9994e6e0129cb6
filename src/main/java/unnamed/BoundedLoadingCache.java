/*
 * A LinkedHashMap whose behaviour is chosen by the constructor. Mode 0 is an access-ordered cache
 * of ten entries that fills misses from a loader and hands evicted values to a sink. Mode 1 keeps
 * insertion order up to a given size and appends each overflow eviction, paired with an overflow
 * reason, to a list. Both eviction paths run from removeEldestEntry, which LinkedHashMap calls
 * after each insertion.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedLoadingCache extends LinkedHashMap {
   // 0: access-ordered loading cache that reports evicted values to the sink;
   // 1: bounded map that records overflow evictions into the sink list.
   public final int mode;
   public final int maxSize;
   public final Serializable loader;
   public final Serializable sink;

   @Override
   public Object get(Object key) {
      switch(this.mode) {
      case 0:
         if (this.maxSize == 0) {
            return ((CallbackDispatcher2)this.loader).invoke(key);
         }

         Object value;
         // Lookup, load and insert run under the map's lock, so two threads missing the same key
         // do not interleave. A loaded null is stored, but the next get sees it as a miss and
         // loads again.
         synchronized(this) {
            value = super.get(key);
            if (value == null) {
               value = ((CallbackDispatcher2)this.loader).invoke(key);
               this.put(key, value);
            }
         }

         return value;
      default:
         return super.get(key);
      }
   }

   public BoundedLoadingCache(CallbackDispatcher2 loader) {
      // The third argument selects access order, so each get moves its key to the newest end and
      // eviction drops the least recently used entry.
      super(10, 0.75F, true);
      this.mode = 0;
      ProducerFunction sink = ProducerFunction.DEFAULT;
      this.loader = loader;
      this.sink = sink;
      this.maxSize = 10;
   }

   @Override
   public final boolean removeEldestEntry(Map.Entry eldest) {
      switch(this.mode) {
      case 0:
         Intrinsics.checkNotNullParameter(eldest, "eldest");
         boolean evict;
         // Evicts only once the size exceeds the bound: with maxSize 10, the eleventh distinct
         // insert removes the eldest entry.
         if (super.size() > this.maxSize) {
            evict = true;
         } else {
            evict = false;
         }

         if (evict) {
            ((ProducerFunction)this.sink).invoke(eldest.getValue());
         }

         return evict;
      default:
         boolean overflow;
         if (this.size() > this.maxSize) {
            overflow = true;
         } else {
            overflow = false;
         }

         if (overflow) {
            KeyValuePair evicted = new KeyValuePair((ads_mobile_sdk.qz2)this.loader, eldest.getValue());
            ((ArrayList)this.sink).add(evicted);
         }

         return overflow;
      }
   }

   public BoundedLoadingCache(ArrayList sink, int maxSize) {
      // Default insertion order, so the oldest inserted entry is the one removed on overflow.
      super();
      this.mode = 1;
      ads_mobile_sdk.qz2 reason = ads_mobile_sdk.qz2.EVICTION_REASON_OVERFLOW;
      this.loader = reason;
      this.sink = sink;
      this.maxSize = maxSize;
   }
}
