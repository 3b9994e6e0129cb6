/*
 * Static pass-throughs to VelocityTracker axis queries, each marked DoNotInline so every call
 * stays in its own method.
 */
package unnamed;

import android.view.VelocityTracker;

import androidx.annotation.DoNotInline;

public abstract class VelocityTrackerHelper {
   @DoNotInline
   public static float axisVelocity(VelocityTracker velocityTracker, int axis) {
      return velocityTracker.getAxisVelocity(axis);
   }

   @DoNotInline
   public static float axisVelocityForPointer(VelocityTracker velocityTracker, int axis, int pointerId) {
      // Returns the velocity on one axis for the given pointer id, not the default pointer.
      return velocityTracker.getAxisVelocity(axis, pointerId);
   }

   @DoNotInline
   public static boolean isAxisSupported(VelocityTracker velocityTracker, int axis) {
      // Lets callers check that an axis is supported before asking for its velocity.
      return velocityTracker.isAxisSupported(axis);
   }
}
