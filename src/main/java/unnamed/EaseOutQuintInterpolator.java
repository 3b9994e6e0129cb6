package unnamed;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {

    public final int mode;

    /**
     * Computes (f - 1)^5 + 1: 0 maps to 0, 0.5 to 0.96875, and 1 to 1.
     */
    @Override
    public final float getInterpolation(float f) {
        float f2 = f - 1.0f;
        return (f2 * f2 * f2 * f2 * f2) + 1.0f;
    }

    public EaseOutQuintInterpolator(int i) {
        this.mode = i;
    }
}
