package unnamed;

public abstract class BillingConstants {
   public static final int DEFAULT_VALUE;

   static {
      // Always zero, because nothing in this class changes it.
      DEFAULT_VALUE = 0;
      // Reading the shared billing instance makes sure its class is initialized.
      com.google.android.gms.internal.play_billing.o instance = com.google.android.gms.internal.play_billing.o.c;
   }
}
