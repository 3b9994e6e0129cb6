/*
 * A Compose CornerSize fixed in dp: toPx ignores the shape size and converts the dp value to
 * pixels through the given Density. Equality and hashing use only the float size. Because
 * Float.compare is used, NaN equals NaN while 0.0 and -0.0 differ.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.ui.platform.InspectableValue;
import androidx.compose.ui.unit.Density;

public final class DpCornerSize implements CornerSize, InspectableValue {
    public final float size;

    public DpCornerSize(float size) {
        this.size = size;
    }

    @Override // androidx.compose.foundation.shape.CornerSize
    public final float toPx(long shapeSize, Density density) {
        Intrinsics.checkNotNullParameter(density, "density");
        // At a density of 2.0, a size of 8 gives 16 px whatever the shape size.
        return density.toPx(this.size);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DpCornerSize) && Float.compare(this.size, ((DpCornerSize) obj).size) == 0;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
