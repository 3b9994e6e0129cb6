package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat$OnUnhandledKeyEventListenerCompat;

/**
 * Adapts a ViewCompat unhandled-key listener to the platform View.OnUnhandledKeyEventListener.
 * Each event returns listener.a(), without passing on the view or the key event.
 */
public final class UnhandledKeyListenerWrapper implements View.OnUnhandledKeyEventListener {

    public final ViewCompat$OnUnhandledKeyEventListenerCompat listener;

    public UnhandledKeyListenerWrapper(ViewCompat$OnUnhandledKeyEventListenerCompat listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        return listener.a();
    }
}
