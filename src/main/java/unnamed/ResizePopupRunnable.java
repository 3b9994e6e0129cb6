package unnamed;

/** The step that resizes a ListPopup's window; PopupScrollListener only runs it. */
public abstract class ResizePopupRunnable implements Runnable {
}
