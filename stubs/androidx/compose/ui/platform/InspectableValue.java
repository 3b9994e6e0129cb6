// Stands in for androidx.compose.ui.platform.InspectableValue (Compose UI): a value the layout inspector can show.
package androidx.compose.ui.platform;

public interface InspectableValue {
}
