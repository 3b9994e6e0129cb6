// Stands in for androidx.recyclerview's shrunk RecyclerView.ViewHolder: holds the item's view.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class s {
    public final View itemView;

    public s(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }
}
