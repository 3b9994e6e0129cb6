/*
 * Reacts to lifecycle events of one ComponentActivity, with behaviour chosen by a case index fixed
 * at construction: index 0 cancels pending input events on the window's decor view when the
 * activity stops, and any other index passes the activity, owner and event to ComponentActivity.c.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int caseIndex;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity componentActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = componentActivity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        switch (this.caseIndex) {
            case 0:
                int i = ComponentActivity.a;
                if (event == LifecycleEvent.ON_STOP) {
                    Window window = this.activity.getWindow();
                    // peekDecorView does not create a decor view, so a window that never built one
                    // yields null and nothing is cancelled.
                    View decorView = window != null ? window.peekDecorView() : null;
                    if (decorView != null) {
                        decorView.cancelPendingInputEvents();
                        break;
                    }
                }
                break;
            default:
                ComponentActivity.c(this.activity, lifecycleOwner, event);
                break;
        }
    }
}
