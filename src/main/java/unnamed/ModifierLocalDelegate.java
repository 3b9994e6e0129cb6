/*
 * Supplies a modifier-local key chosen by kind, with a null value for kinds 0 to 2. Any other kind
 * acts as a sentinel: its key can be read, but reading its value throws IllegalStateException.
 */
package unnamed;

import androidx.compose.ui.modifier.ModifierLocalProvider;

public final class ModifierLocalDelegate implements ModifierLocalProvider {
   public final int kind;

   public ModifierLocalDelegate(int kind) {
      this.kind = kind;
   }

   public LazyValue getKey() {
      // Kind 0 gives the focus key, 1 the default state and 2 the layout key; kind 5, for example,
      // falls to the sentinel.
      switch(this.kind) {
      case 0:
         return ModifierLocalFocusKey.INSTANCE;
      case 1:
         return StateHolder.defaultState;
      case 2:
         return ModifierLocalLayoutKey.INSTANCE;
      default:
         return ModifierLocalConstants.SENTINEL_KEY;
      }
   }

   public Object getValue() {
      switch(this.kind) {
      case 0:
         return null;
      case 1:
         return null;
      case 2:
         return null;
      default:
         throw new IllegalStateException("Sentinel ModifierLocal shouldn't be read");
      }
   }
}
