/*
 * Zero-argument function that, each time it is invoked, reads one fixed dimension resource from
 * the host view as a pixel offset and returns it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DimensionPixelOffsetLambda extends ArityFunction implements Function0 {
   public final BannerContainerView host;

   public DimensionPixelOffsetLambda(BannerContainerView host) {
      super(0);
      this.host = host;
   }

   @Override
   public final Object invoke() {
      return this.host.getResources().getDimensionPixelOffset(2131165912);
   }
}
