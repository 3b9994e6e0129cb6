/*
 * Layout modifier that keeps a minimum size packed into one long. It measures the child with the
 * incoming constraints, takes the scope's E values for the packed width and height, and lays
 * itself out at the larger of each child dimension and that value, placing the child through
 * PlaceSizedChild. Equality and hash depend only on the packed long.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public final class SizeModifier2 implements LayoutModifier {
    public final long size;

    public SizeModifier2(long size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        // Anything that is not a SizeModifier2, null included, becomes null and compares unequal.
        if (!(other instanceof SizeModifier2)) other = null;
        SizeModifier2 that = (SizeModifier2) other;
        if (that == null)       return false;
        int c = PackedSize.INIT_MARKER;
        return size == that.size;
    }

    @Override
    public final int hashCode() {
        long value = this.size;
        int c = PackedSize.INIT_MARKER;
        return Long.hashCode(value);
    }

    @Override
    public final MeasureResult measure(MeasureScope $this$measure, Measurable measurable, long constraints) {
        Checks.checkNotNullParameter($this$measure, "$this$measure");
        Checks.checkNotNullParameter(measurable, "measurable");
        // The child is measured with the constraints unchanged; the size value only enlarges this
        // node's own layout.
        final MeasuredPlaceable placeable = measurable.measure(constraints);
        int px = $this$measure.E(PackedSize.getWidth(this.size));
        // With a child 40 wide and an E value of 48 the width is 48; a child 60 wide keeps 60, so
        // the layout never drops below the child.
        int width = Math.max(placeable.width, px);
        px = $this$measure.E(PackedSize.getHeight(this.size));
        px = Math.max(placeable.height, px);
        final int selfMaxHeight = px;
        return $this$measure.layout(width, px, EmptyMapHolder.EMPTY, new PlaceSizedChild(width, placeable, selfMaxHeight));
    }
}
