package unnamed;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

/**
 * Returns an empty set. DoNotInline keeps the call in its own method.
 */
public abstract class EmptyIntArraySetHelper {
   @DoNotInline
   @NonNull
   public static Set<int[]> emptyIntArraySet() {
      return Collections.emptySet();
   }
}
