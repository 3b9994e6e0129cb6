/*
 * A Compose modifier element with no members, adding nothing to the interface.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class EmptyModifierElement implements Modifier.Element {
}
