// Stands in for androidx.compose.animation.core.VectorizedAnimationSpec (Compose animation): an animation spec over vectors.
package androidx.compose.animation.core;

public interface VectorizedAnimationSpec {
}
