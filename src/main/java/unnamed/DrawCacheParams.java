/*
 * Supplies one fixed drawing context for building draw caches. A single shared instance reports
 * left-to-right layout, a density object whose two values are both 1.0, and a size taken from
 * Colors.DEFAULT.
 */
package unnamed;

import androidx.compose.ui.draw.BuildDrawCacheParams;
import androidx.compose.ui.unit.Density;

public final class DrawCacheParams implements BuildDrawCacheParams {
    /**
     * All values are static constants, so every caller of INSTANCE sees the same density,
     * direction and size.
     */
    public static final DrawCacheParams INSTANCE = new DrawCacheParams();
    public static final long size = Colors.DEFAULT;
    public static final LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public static final DensityImpl density = new DensityImpl(1.0f, 1.0f);

    @Override
    public final Density getDensity() {
        return density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    /**
     * Returns the shared size constant on every call.
     */
    @Override
    public final long l() {
        return size;
    }
}
