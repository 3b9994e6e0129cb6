/*
 * A Compose ModifierLocalProvider whose key and value depend on kind. Kinds 0 to 2 provide focus,
 * layout and pointer keys with a null value. Any other kind provides LayoutNode.KEY and throws
 * IllegalStateException if its value is read.
 */
package unnamed;

import androidx.compose.ui.modifier.ModifierLocalProvider;

public final class LocalKeyProvider implements ModifierLocalProvider {
    public final int kind;

    public LocalKeyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final RequestContext getKey() {
        switch (this.kind) {
            case 0:
                return FocusKey.INSTANCE;
            case 1:
                return LayoutKey.INSTANCE;
            case 2:
                return PointerKey.INSTANCE;
            default:
                return LayoutNode.KEY;
        }
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            default:
                throw new IllegalStateException("Sentinel ModifierLocal shouldn't be read");
        }
    }
}
