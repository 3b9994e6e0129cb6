/*
 * Extends LinearLayout.LayoutParams with three mutable per-child slots: a ChildAnimation, an
 * Interpolator and an int index. Each constructor only forwards to the matching
 * LinearLayout.LayoutParams constructor, so the extra fields start as null, null and 0 until a
 * caller sets them.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class AnimatedLayoutParams extends LinearLayout.LayoutParams {

    public ChildAnimation animation;

    public Interpolator interpolator;

    public int index;

    public AnimatedLayoutParams(int width, int height) {
        super(width, height);
    }

    public AnimatedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public AnimatedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public AnimatedLayoutParams(LinearLayout.LayoutParams source) {
        super(source);
    }
}
