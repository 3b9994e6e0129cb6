package unnamed;

import android.view.ViewGroup;

/**
 * The layout params of a CoordinatorLayout child, which a ViewBehavior is attached to.
 */
public class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {
    public BehaviorLayoutParams(int width, int height) {
        super(width, height);
    }
}
