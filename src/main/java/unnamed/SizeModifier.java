/*
 * Acts as both a Compose layout modifier and a Coil size resolver. Each measure pass in o stores
 * the incoming constraints in sizeState. The resolver call a waits on that state through a
 * FlowTransform and AtomicCasHelper.awaitValue. Until a measure pass runs, the state holds
 * ConstraintDefaults.INITIAL.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import coil.size.SizeResolver;

/**
 * Layout modifier that publishes the constraints it is measured with and
 * resolves the size from them.
 */
public final class SizeModifier implements SizeResolver, LayoutModifier {

   public final StateFlow2 sizeState;

   public SizeModifier() {
      // This initial value is what a receives if it runs before o has stored any real constraints.
      long size = ConstraintDefaults.INITIAL;
      sizeState = StateFlows.create(new ConstraintsHolder(size));
   }

   @Override
   public final Object a(SuspendContinuation continuation) {
      FlowTransform transform = new FlowTransform(sizeState, 1);
      return AtomicCasHelper.awaitValue(transform, continuation);
   }

   @Override
   public final MeasureResult o(MeasureScope measureScope, Measurable measurable, long size) {
      ConstraintsHolder size2 = new ConstraintsHolder(size);
      StateFlow2 stateFlow2 = sizeState;
      // The constraints are published before measuring, so a pending resolver can continue even
      // while this pass is still laying out.
      stateFlow2.updateState(null, size2);

      // The child gets the unchanged constraints. The layout then reports the child's own width
      // and height, with no alignment lines, and places it through a PlaceCallback.
      MeasuredPlaceable placeable = measurable.u(size);
      int width = placeable.width;
      int height = placeable.height;
      PlaceCallback placeCallback = new PlaceCallback(placeable, 0);
      return measureScope.R(width, height, EmptyMapHolder.EMPTY, placeCallback);
   }
}
