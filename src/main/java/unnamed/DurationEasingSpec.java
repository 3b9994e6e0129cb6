/*
 * Compose animation spec defined by a duration in milliseconds and an easing curve. c builds a
 * vectorized spec (AnchorRecord) from those same two values, and equals and hashCode compare
 * exactly those two fields.
 */
package unnamed;

import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public final class DurationEasingSpec implements DurationBasedAnimationSpec {
  public final int durationMillis;
  public final Easing easing;

  public DurationEasingSpec(int i, Easing easing, int unused) {
    durationMillis = i;
    this.easing = easing;
  }

  public DurationEasingSpec(int i, Easing easing) {
    durationMillis = i;
    this.easing = easing;
  }

  @Override
  public final VectorizedAnimationSpec c(TwoWayConverter twoWayConverter) {
    // getClass() serves as a null check on the converter, which is not otherwise read.
    twoWayConverter.getClass();
    return new AnchorRecord(durationMillis, easing);
  }

  public final boolean equals(Object obj) {
    return obj instanceof DurationEasingSpec
        && ((DurationEasingSpec) obj).durationMillis == durationMillis
        && Intrinsics.areEqual(((DurationEasingSpec) obj).easing, easing);
  }

  public final int hashCode() {
    // Example: durationMillis 300 gives (easing.hashCode() + 9300) * 31.
    return (easing.hashCode() + (durationMillis * 31)) * 31;
  }
}
