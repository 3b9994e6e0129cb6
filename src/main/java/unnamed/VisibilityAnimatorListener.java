/*
 * Writes a fixed visibility value onto the owner when an animation starts and again when it ends,
 * so the owner holds that value from the start of the animation and again after it finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public final AnimatorTarget owner;
    public final int targetVisibility;

    public VisibilityAnimatorListener(AnimatorTarget owner, int targetVisibility) {
        this.owner = owner;
        this.targetVisibility = targetVisibility;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.owner.visibility = this.targetVisibility;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.owner.visibility = this.targetVisibility;
    }

}
