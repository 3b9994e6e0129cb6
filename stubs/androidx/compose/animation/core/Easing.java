// Stands in for androidx.compose.animation.core.Easing (Compose animation): the curve of an animation's progress.
package androidx.compose.animation.core;

public interface Easing {
}
