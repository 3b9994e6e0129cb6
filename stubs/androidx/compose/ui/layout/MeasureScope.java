// Stands in for androidx.compose.ui.layout.MeasureScope (Compose UI): the density and layout direction a measure runs in.
package androidx.compose.ui.layout;

import androidx.compose.ui.unit.Density;

public interface MeasureScope extends Density {
    unnamed.LayoutDirection getLayoutDirection();
}
