// Stands in for androidx.compose.runtime.RememberObserver (Compose runtime): told when a remembered object enters the
// composition, leaves it, or is abandoned before entering it.
package androidx.compose.runtime;

public interface RememberObserver {
    void onRemembered();

    void onForgotten();

    void onAbandoned();
}
