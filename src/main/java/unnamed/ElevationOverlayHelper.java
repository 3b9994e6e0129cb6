/*
 * Tints surface-colored backgrounds by elevation, using theme attributes and screen density read
 * once at construction. withElevation returns the color unchanged unless the overlay is enabled
 * and the color, made opaque, equals colorSurface. Otherwise it blends in overlayColor and,
 * optionally, an accent, then restores the original alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.google.android.material.R$attr;

public final class ElevationOverlayHelper {
    /**
     * 5.1 rounds to 5, the alpha used for the accent layer.
     */
    public static final int ROUND_FACTOR = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final int colorSurface;
    public final float displayDensity;
    public final boolean enabled;
    public final int overlayColor;

    public ElevationOverlayHelper(Context context) {
        TypedValue a = AppUtils3.resolveThemeAttribute(context, R$attr.elevationOverlayEnabled);
        boolean z = false;
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN; a missing or non-boolean attribute leaves the
        // overlay off.
        if (a != null && a.type == 18) {
            if (a.data != 0) {
                z = true;
            }
        }
        int resolveAttrOrDefault = AppUtils.resolveAttrOrDefault(context, R$attr.elevationOverlayColor, 0);
        int resolveAttrOrDefault2 = AppUtils.resolveAttrOrDefault(context, R$attr.elevationOverlayAccentColor, 0);
        int resolveAttrOrDefault3 = AppUtils.resolveAttrOrDefault(context, R$attr.colorSurface, 0);
        float displayMetrics = context.getResources().getDisplayMetrics().density;
        this.enabled = z;
        this.overlayColor = resolveAttrOrDefault;
        this.accentColor = resolveAttrOrDefault2;
        this.colorSurface = resolveAttrOrDefault3;
        this.displayDensity = displayMetrics;
    }

    public final int withElevation(int i, float f) {
        float f2;
        if (!this.enabled || ColorMath.withAlpha(i, 255) != this.colorSurface) {
            return i;
        }
        float f3 = this.displayDensity;
        if (f3 <= 0.0f || f <= 0.0f) {
            f2 = 0.0f;
        } else {
            // With elevation 4 and density 2, log1p(2) is about 1.099; times 4.5 plus 2 gives
            // 6.94, so the fraction is about 0.069. The fraction is capped at 1.
            f2 = Math.min((2.0f + (((float) Math.log1p((double) (f / f3))) * 4.5f)) / 100.0f, 1.0f);
        }
        int alpha = Color.alpha(i);
        int blendAlpha = AppUtils.blendAlpha(f2, ColorMath.withAlpha(i, 255), this.overlayColor);
        if (f2 > 0.0f) {
            int i2 = this.accentColor;
            // An accent color of 0 skips the accent layer.
            if (i2 != 0) {
                blendAlpha = ColorMath.composite(ColorMath.withAlpha(i2, ROUND_FACTOR), blendAlpha);
            }
        }
        return ColorMath.withAlpha(blendAlpha, alpha);
    }
}
