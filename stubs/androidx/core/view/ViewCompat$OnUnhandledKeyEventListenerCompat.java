// Stands in for androidx.core.view.ViewCompat.OnUnhandledKeyEventListenerCompat (androidx.core), under its shrunk member name.
package androidx.core.view;

public interface ViewCompat$OnUnhandledKeyEventListenerCompat {
    /** Whether the listener handled the unhandled key event. */
    boolean a();
}
