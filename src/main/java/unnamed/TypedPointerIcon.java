package unnamed;

import androidx.compose.ui.input.pointer.PointerIcon;

/**
 * A pointer icon of a platform type; PointerIconHelper shows it as the system text icon (1008).
 */
public final class TypedPointerIcon implements PointerIcon {
}
