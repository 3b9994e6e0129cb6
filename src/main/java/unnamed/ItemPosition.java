/*
 * Records the left and top offsets of a view holder's item view within its parent, overwriting the
 * earlier values on each capture.
 */
package unnamed;

import android.view.View;

public final class ItemPosition {
    public int left;
    public int top;

    public final void capturePosition(androidx.recyclerview.widget.s viewHolder) {
        View view = viewHolder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
