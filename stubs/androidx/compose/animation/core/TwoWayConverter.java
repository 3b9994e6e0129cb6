// Stands in for androidx.compose.animation.core.TwoWayConverter (Compose animation): converts a value to and from an animation vector.
package androidx.compose.animation.core;

public interface TwoWayConverter {
}
