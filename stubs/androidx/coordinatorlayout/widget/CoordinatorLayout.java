// Stands in for androidx.coordinatorlayout.widget.CoordinatorLayout (androidx.coordinatorlayout, an AAR): the layout whose
// children's behaviors ViewBehavior is the base of; only the type is used.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
