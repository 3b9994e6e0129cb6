/*
 * Maps animation progress through an ease-out quintic curve, which moves fast at first and slows
 * sharply as input nears 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {

    public final int mode;

    /**
     * Computes (input - 1)^5 + 1: 0 maps to 0, 0.5 to 0.96875, and 1 to 1.
     */
    @Override
    public final float getInterpolation(float input) {
        // Shifting the input by 1 places the flat part of the curve at input 1.
        float shifted = input - 1.0f;
        return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
    }

    public EaseOutQuintInterpolator(int mode) {
        this.mode = mode;
    }
}
