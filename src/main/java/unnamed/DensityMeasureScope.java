/*
 * Measure scope that reads density, font scale and layout direction from its owning layout node on
 * each call. Changes on the node are therefore seen without rebuilding the scope.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Density;

public final class DensityMeasureScope implements MeasureScope, Density {
   public final LayoutNode owner;

   public DensityMeasureScope(LayoutNode owner) {
      this.owner = owner;
   }

   @Override
   public final float getDensity() {
      return this.owner.density.getDensity();
   }

   @Override
   public final float getFontScale() {
      return this.owner.density.getFontScale();
   }

   @Override
   public final LayoutDirection getLayoutDirection() {
      return this.owner.layoutDirection;
   }
}
