/*
 * A global-layout callback that passes its owner, anchor view and container unchanged to the
 * static f1.h on each layout pass of the view tree it is registered with. It keeps no state beyond
 * these three final references.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final View anchorView;
   public final FrameLayout container;
   public final com.applovin.impl.f1 owner;

   public AdLayoutListener(com.applovin.impl.f1 owner, View anchorView, FrameLayout container) {
      this.owner = owner;
      this.anchorView = anchorView;
      this.container = container;
   }

   @Override
   public final void onGlobalLayout() {
      com.applovin.impl.f1.h(this.owner, this.anchorView, this.container);
   }
}
