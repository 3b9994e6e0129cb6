/*
 * Responds to layout changes by passing the stored view to its LayoutVisibilityHandler, but only
 * while that view is visible.
 */
package unnamed;

import android.view.View;

public final class ViewVisibilityListener implements View.OnLayoutChangeListener {
    public final View view;
    public final LayoutVisibilityHandler owner;

    public ViewVisibilityListener(LayoutVisibilityHandler layoutVisibilityHandler, View view) {
        this.owner = layoutVisibilityHandler;
        this.view = view;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View target = this.view;
        // 0 is View.VISIBLE, so INVISIBLE or GONE views are ignored. The callback's own view
        // argument is not consulted; the check uses the stored view.
        if (target.getVisibility() == 0) {
            this.owner.handleVisibleView(target);
        }
    }
}
