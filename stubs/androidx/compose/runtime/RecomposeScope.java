// Stands in for androidx.compose.runtime.RecomposeScope (Compose runtime): a scope that can be invalidated, to be recomposed.
package androidx.compose.runtime;

public interface RecomposeScope {
    void invalidate();
}
