package unnamed;

import android.view.View;

/**
 * The touch helper that LongPressRunnable acts for: its view, the long-press flag it sets, and the two steps it calls.
 */
public abstract class ViewTouchHelper {
    public View view;
    public boolean longPressHandled;

    public abstract void reset();

    public abstract boolean canLongPress();
}
