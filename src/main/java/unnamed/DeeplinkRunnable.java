/*
 * Runnable that passes a handler, a deeplink and a click time to one of four static
 * ActivityHandler methods, chosen by kind. Kinds 0, 1 and 2 each have their own method, and every
 * other value falls to the default call, so an unexpected kind never throws here.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustDeeplink;

public final class DeeplinkRunnable implements Runnable {
   public final int kind;
   public final ActivityHandler handler;
   public final AdjustDeeplink deeplink;
   public final long clickTime;

   public DeeplinkRunnable(ActivityHandler handler, AdjustDeeplink deeplink, long clickTime, int kind) {
      this.kind = kind;
      this.handler = handler;
      this.deeplink = deeplink;
      this.clickTime = clickTime;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ActivityHandler.I(this.handler, this.deeplink, this.clickTime);
            break;
         case 1:
            ActivityHandler.A(this.handler, this.deeplink, this.clickTime);
            break;
         case 2:
            ActivityHandler.x(this.handler, this.deeplink, this.clickTime);
            break;
         default:
            ActivityHandler.X(this.handler, this.deeplink, this.clickTime);
      }

   }
}
