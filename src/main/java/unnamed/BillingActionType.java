/*
 * Lists billing broadcast action kinds, each with a fixed integer code. toString prints only that
 * code, so ALTERNATIVE_BILLING_ACTION prints 3.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfk;

public enum BillingActionType implements zzfk {
   BROADCAST_ACTION_UNSPECIFIED(0),
   PURCHASES_UPDATED_ACTION(1),
   LOCAL_PURCHASES_UPDATED_ACTION(2),
   ALTERNATIVE_BILLING_ACTION(3);

   public final int value;

   BillingActionType(int value) {
      this.value = value;
   }

   public String toString() {
      return Integer.toString(this.value);
   }
}
