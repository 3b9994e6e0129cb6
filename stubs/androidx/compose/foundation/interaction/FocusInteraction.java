// Stands in for androidx.compose.foundation.interaction.FocusInteraction (Compose foundation): a focus change of a component.
package androidx.compose.foundation.interaction;

public interface FocusInteraction {
}
