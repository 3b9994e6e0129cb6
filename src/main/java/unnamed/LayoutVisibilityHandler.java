package unnamed;

import android.view.View;

/** Told by ViewVisibilityListener when its view is laid out visible. */
public interface LayoutVisibilityHandler {
    void handleVisibleView(View view);
}
