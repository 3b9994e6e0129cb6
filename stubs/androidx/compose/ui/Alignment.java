// Stands in for androidx.compose.ui.Alignment (Compose UI): places a box of one packed size within another.
package androidx.compose.ui;

import unnamed.LayoutDirection;

public interface Alignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
