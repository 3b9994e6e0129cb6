/*
 * Compose padding given as start, top, end and bottom in dp. The left and right sides resolve from
 * start and end depending on the layout direction, while top and bottom are fixed. equals,
 * hashCode and toString cover all four values.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

public final class DirectionalPaddingValues implements PaddingValues
{
   public final float start;
   public final float top;
   public final float end;
   public final float bottom;

    public DirectionalPaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    // Bottom padding.
    public final @Override
    float a() {
        return this.bottom;
    }

    // Left padding for the given layout direction.
    public final @Override
    float b(LayoutDirection layoutDirection) {
        layoutDirection.getClass();
        // For example, under Rtl with start=4 and end=8, the left padding is 8.
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    // Right padding for the given layout direction.
    public final @Override
    float c(LayoutDirection layoutDirection) {
        layoutDirection.getClass();
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }

    // Top padding.
    public final @Override
    float d() {
        return this.top;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof DirectionalPaddingValues) {
            DirectionalPaddingValues directionalPaddingValues = (DirectionalPaddingValues) obj;
            // Each side is compared through DpUtils.isEqual, so two instances are equal only when
            // all four sides match.
            return DpUtils.isEqual(this.start, directionalPaddingValues.start) && DpUtils.isEqual(this.top, directionalPaddingValues.top) && DpUtils.isEqual(this.end, directionalPaddingValues.end) && DpUtils.isEqual(this.bottom, directionalPaddingValues.bottom);
        }
        return false;
    }

    public final int hashCode() {
        // Start's hash times 31 seeds FloatHashUtils.c, which folds in top and then end. Bottom's
        // hash is added last.
        return Float.hashCode(this.bottom) + FloatHashUtils.c(this.end, FloatHashUtils.c(this.top, Float.hashCode(this.start) * 31, 31), 31);
    }

    public final String toString() {
        return "PaddingValues(start=" + ((Object)DpUtils.format(this.start)) + ", top=" + ((Object)DpUtils.format(this.top)) + ", end=" + ((Object)DpUtils.format(this.end)) + ", bottom=" + ((Object)DpUtils.format(this.bottom)) + ")";
    }
}
