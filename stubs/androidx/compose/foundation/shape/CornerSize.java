// Stands in for androidx.compose.foundation.shape.CornerSize (Compose foundation): a corner radius in pixels for a shape's size.
package androidx.compose.foundation.shape;

import androidx.compose.ui.unit.Density;

public interface CornerSize {
    float toPx(long shapeSize, Density density);
}
