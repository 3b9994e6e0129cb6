/*
 * Base class for a measured layout element. It keeps the measured size packed as two ints in one
 * long, clamps that size into the current packed constraints to get width and height, and computes
 * the offset that centers the measured content in that space. Placement is left to subclasses.
 */
package unnamed;

import androidx.compose.ui.layout.Measured;

import kotlin.jvm.functions.Function1;

public abstract class MeasuredLayout implements Measured {
    public int width;
    public int height;
    public long measuredSize;
    public long constraints;

    public MeasuredLayout() {
        this.measuredSize = IntSizes.pack(0, 0);
        this.constraints = ConstraintsDefaults.DEFAULT;
    }

    /**
     * The upper 32 bits of measuredSize hold the width and the lower 32 bits hold the height. For
     * example, a width of 100 with a measured width of 80 gives an x offset of 10. If the content
     * overflows, the offset is negative.
     */
    public final long centerOffset() {
        int horizontalSpace = this.width - (int)(this.measuredSize >> 32);
        int verticalSpace = this.height - (int)(this.measuredSize & 4294967295L);
        return IntOffsets.pack(horizontalSpace / 2, verticalSpace / 2);
    }

    public int getMeasuredWidth() {
        return (int)(this.measuredSize >> 32);
    }

    /**
     * Each side is clamped between the minimum and maximum that the constraints give. Width and
     * height keep their old values until this runs again after measuredSize changes.
     */
    public final void updateSize() {
        long measuredSize = this.measuredSize;
        long constraints = this.constraints;
        this.width = Utils.clamp((int)(measuredSize >> 32), ConstraintsUtils.minWidth(constraints), ConstraintsUtils.maxWidth(constraints));
        this.height = Utils.clamp((int)(measuredSize & 4294967295L), ConstraintsUtils.minHeight(constraints), ConstraintsUtils.maxHeight(constraints));
    }

    public final void setConstraints(long constraints) {
        // Skips the recompute when the constraints are unchanged.
        if (this.constraints == constraints) {
            return;
        }
        this.constraints = constraints;
        updateSize();
    }

    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);
}
