// Stands in for androidx.compose.animation.core.DurationBasedAnimationSpec (Compose animation): an animation spec of a
// fixed duration; `c` is its shrunk `vectorize`, making the spec over vectors for a converter.
package androidx.compose.animation.core;

public interface DurationBasedAnimationSpec {
    VectorizedAnimationSpec c(TwoWayConverter converter);
}
