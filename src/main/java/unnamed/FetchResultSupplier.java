/*
 * Supplies a fixed value chosen by kind: kind 0 gives an empty list, and any other kind a finished
 * PagedFetcher.FetchResult from forFinished.
 */
package unnamed;

import com.privonor.android.mobile.PagedFetcher;

import java.util.Collections;
import java.util.function.Supplier;

public final class FetchResultSupplier implements Supplier {
   public final int kind;

   public FetchResultSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return Collections.emptyList();
         default:
            return PagedFetcher.FetchResult.forFinished();
      }
   }
}
