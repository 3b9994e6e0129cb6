// Stands in for androidx.compose.foundation.layout.PaddingValues (Compose foundation): the padding of
// each side, start and end following the layout direction.
package androidx.compose.foundation.layout;

import unnamed.LayoutDirection;

public interface PaddingValues {
    /** The bottom padding. */
    float a();

    /** The left padding in the given direction. */
    float b(LayoutDirection layoutDirection);

    /** The right padding in the given direction. */
    float c(LayoutDirection layoutDirection);

    /** The top padding. */
    float d();
}
