// Stands in for androidx.compose.foundation.interaction.Interaction (Compose foundation): one user interaction with a component.
package androidx.compose.foundation.interaction

interface Interaction
