/*
 * Enumerates broadcast action kinds, each tied to a fixed integer code; toString returns that code
 * as text, for example "2", rather than the constant name.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfk;

public enum BroadcastAction implements zzfk {
   BROADCAST_ACTION_UNSPECIFIED(0),
   PURCHASES_UPDATED_ACTION(1),
   LOCAL_PURCHASES_UPDATED_ACTION(2),
   ALTERNATIVE_BILLING_ACTION(3);

   public final int code;

   private BroadcastAction(int code) {
      this.code = code;
   }

   @Override
   public final String toString() {
      return Integer.toString(this.code);
   }
}
