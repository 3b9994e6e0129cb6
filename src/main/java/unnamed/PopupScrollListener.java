/*
 * Resizes a list popup when its list begins a touch scroll; only scroll-state changes matter, and
 * onScroll does nothing.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopup popupHolder;

    public PopupScrollListener(ListPopup popupHolder) {
        this.popupHolder = popupHolder;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL and 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED,
        // so the resize is skipped when the mode is NOT_NEEDED or there is no content view.
        ListPopup holder = this.popupHolder;
        ResizePopupRunnable resizeRunnable = holder.resizePopupRunnable;
        PopupWindow popup = holder.popup;
        // Touch scrolling started: resize the popup right away unless an input method is required.
        if (scrollState == 1 && popup.getInputMethodMode() != 2 && popup.getContentView() != null) {
            // Drops any queued run of the same runnable before running it now, so the resize is
            // not repeated later from the handler queue.
            holder.handler.removeCallbacks(resizeRunnable);
            resizeRunnable.run();
        }

    }
}
