// Stands in for androidx.compose.ui.Modifier (Compose UI): an ordered chain of elements that decorate a layout node; no member is
// called here.
package androidx.compose.ui;

public interface Modifier {
    interface Element extends Modifier {
    }
}
