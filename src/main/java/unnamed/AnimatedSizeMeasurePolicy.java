/*
 * Measures the wrapped content at its natural size but reports a layout size that animates toward
 * it. The first measure creates a SizeAnimState whose animatable starts at the measured size. A
 * later measure that sees a different size records the current animated value as the start and
 * launches a SizeAnimationBlock through scopeHolder. The state field carries the animatable across
 * measures, so it is built only once.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public final class AnimatedSizeMeasurePolicy extends LayoutModifierBase {
   public final AnimationSpec animationSpec;
   public final ScopeHolder scopeHolder;
   public SizeAnimState state;

   public AnimatedSizeMeasurePolicy(AnimationSpec animationSpec, ScopeHolder scopeHolder) {
      this.animationSpec = animationSpec;
      this.scopeHolder = scopeHolder;
   }

   @Override
   public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
      MeasuredLayout measuredLayout = measurable.L(constraints);
      long measuredSize = AppUtils3.packLongs(measuredLayout.width, measuredLayout.height);
      SizeAnimState current = this.state;
      if(current == null) {
         current = new SizeAnimState(new FloatAnimatable(new PackedIntSize(measuredSize), AnimationSpecs.intSizeConverter, new PackedIntSize(AppUtils3.packLongs(1, 1))), measuredSize);
      }
      else {
         FloatAnimatable animatable = current.animatable;
         // Compares against the animation's target, not its current value, so repeated measures at
         // a size already being animated toward do not relaunch the animation.
         if(!PackedIntSize.areEqual(measuredSize, ((PackedIntSize)animatable.targetState.getValue()).packedValue)) {
            // Restart the animation from the current size towards the new one.
            current.startSize = ((PackedIntSize)animatable.getCurrentValue()).packedValue;
            SizeAnimationBlock block = new SizeAnimationBlock(current, measuredSize, this, null, 0);
            CoroutineLauncher.launch(this.scopeHolder, null, block, 3);
         }
      }

      this.state = current;
      long animatedSize = ((PackedIntSize)current.animatable.getCurrentValue()).packedValue;
      // Splits the animated size into width (upper 32 bits) and height (lower 32 bits); for
      // example, a value packed from 200 and 100 gives a 200 by 100 layout, while the child keeps
      // its own measured size.
      return measureScope.layout(((int)(animatedSize >> 0x20)), ((int)(animatedSize & 0xFFFFFFFFL)), EmptyCollections.EMPTY_MAP, new PlaceBlock(measuredLayout, 6));
   }
}
