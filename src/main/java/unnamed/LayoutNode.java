package unnamed;

import androidx.compose.ui.unit.Density;

/**
 * Compose's layout node, as its measure scope reads it: the density and layout direction it lays
 * out with.
 */
public abstract class LayoutNode {
    public Density density;
    public LayoutDirection layoutDirection;
}
