/*
 * Holds an animation's type, duration, optional interpolator and mutable raw progress. Callers
 * push the raw progress in through setProgress and read the eased value back through
 * getInterpolatedProgress.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class AnimationValue {
   public final Interpolator interpolator;
   public final long mDuration;
   public float mProgress;
   public final int type;

   public AnimationValue(int type, Interpolator interpolator, long duration) {
      this.type = type;
      this.interpolator = interpolator;
      this.mDuration = duration;
   }

   public long getDuration() {
      return this.mDuration;
   }

   /**
    * With no interpolator the raw progress comes back unchanged, so a null interpolator behaves as
    * linear easing.
    */
   public float getInterpolatedProgress() {
      Interpolator interpolator = this.interpolator;
      float progress;
      if (interpolator != null) {
         progress = interpolator.getInterpolation(this.mProgress);
      } else {
         progress = this.mProgress;
      }

      return progress;
   }

   public int getType() {
      return this.type;
   }

   public void setProgress(float progress) {
      this.mProgress = progress;
   }
}
