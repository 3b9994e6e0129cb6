/*
 * Intercepts an HTTP call by passing the stored string and the chain to one of two companion
 * handlers. Kind 0 selects the inventory handler, and every other kind selects the store handler.
 */
package unnamed;

import com.privonor.android.inventory.XInventory;
import com.privonor.android.store.XStore;

import okhttp3.Interceptor;

public final class PrivonorInterceptor implements Interceptor {
   public final int kind;
   public final String value;

   public PrivonorInterceptor(String value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   public HttpResponse intercept(InterceptorChain chain) {
      switch (this.kind) {
         case 0:
            return XInventory.Companion.a(value, chain);
         default:
            return XStore.Companion.a(value, chain);
      }
   }
}
