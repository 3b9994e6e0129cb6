// Stands in for androidx.compose.ui.input.pointer.PointerIcon (Compose UI): the pointer icon a composable asks for.
package androidx.compose.ui.input.pointer;

public interface PointerIcon {
}
