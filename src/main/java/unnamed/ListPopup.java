package unnamed;

import android.os.Handler;
import android.widget.PopupWindow;

/** A list popup window, with the members PopupScrollListener reads. */
public abstract class ListPopup {
    public Handler handler;
    public PopupWindow popup;
    public ResizePopupRunnable resizePopupRunnable;
}
