package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;

public final class ModifierStateMap {
   @NotNull
   private volatile Object current = kotlin.collections.MapsKt.emptyMap();

   static {
      AtomicReferenceFieldUpdater.newUpdater(ModifierStateMap.class, Object.class, "current");
   }

   /**
    * Reads the volatile current map. It holds Kotlin's empty map until replaced, and a key
    * with no entry gives null.
    */
   public final Object lookup(@NotNull StateKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return ((Map) this.current).get(key);
   }
}
