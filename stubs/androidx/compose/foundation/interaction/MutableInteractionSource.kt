// Stands in for androidx.compose.foundation.interaction.MutableInteractionSource (Compose foundation): a stream the
// component's interactions are emitted to.
package androidx.compose.foundation.interaction

interface MutableInteractionSource {
    suspend fun emit(interaction: Interaction)
}
