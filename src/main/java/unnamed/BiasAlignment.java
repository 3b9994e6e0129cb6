/*
 * Places content inside a larger area using a horizontal and a vertical bias, where -1, 0 and 1
 * put it at the start, centre and end of an axis; equality and hashing compare both biases.
 */
package unnamed;

import androidx.compose.ui.Alignment;

import kotlin.math.MathKt;

public final class BiasAlignment implements Alignment {
    public final float horizontalBias;

    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }


    /**
     * Sizes arrive packed with width in the upper 32 bits and height in the lower 32. The free gap
     * on each axis is halved and scaled by bias plus one, so width 100 in space 160 with bias 0.5
     * gives 1.5 * 30 = 45. Both offsets are then rounded and packed.
     */
    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        float halfHeight = ((int) (space & 4294967295L) - (int) (size & 4294967295L)) / 2.0f;
        // Right-to-left layouts mirror the horizontal bias
        float resolvedHorizontalBias = layoutDirection != LayoutDirection.Ltr ? this.horizontalBias * -1 : this.horizontalBias;
        float x = (resolvedHorizontalBias + 1) * (((int) (space >> 32) - (int) (size >> 32)) / 2.0f);
        float y = (1 + this.verticalBias) * halfHeight;
        return IntOffsets.pack(MathKt.roundToInt(x), MathKt.roundToInt(y));
    }

    /**
     * Float.equals treats NaN as equal to itself and 0.0 as different from -0.0, which matches
     * Float.hashCode below.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BiasAlignment) {
            float otherHorizontalBias = ((BiasAlignment) other).horizontalBias;
            if (Float.valueOf(this.horizontalBias).equals(Float.valueOf(otherHorizontalBias))) {
                float otherVerticalBias = ((BiasAlignment) other).verticalBias;
                if (Float.valueOf(this.verticalBias).equals(Float.valueOf(otherVerticalBias))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.horizontalBias) * 31 + Float.hashCode(this.verticalBias);
    }

    @Override
    public final String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ')';
    }
}
