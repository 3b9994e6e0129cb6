/*
 * Forwards a Compose bring-into-view request to an Android View. The rect is shifted by the offset
 * from CoordinateUtils.rootOffset, cut down to integer bounds and passed to
 * requestRectangleOnScreen.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.foundation.relocation.BringIntoViewParent;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class ViewBringIntoViewParent implements BringIntoViewParent {
    public final View view;

    public ViewBringIntoViewParent(View view) {
        NullChecks.checkParameter(view, "view");
        this.view = view;
    }

    @Override
    public final void a(FloatRect rect, LayoutCoordinates layoutCoordinates) {
        FloatRect floatRectOffset = rect.offset(CoordinateUtils.rootOffset(layoutCoordinates));
        // The casts truncate toward zero, so a left of 10.7 becomes 10 and a right of 99.9 becomes
        // 99.
        Rect rect2 = new Rect((int) floatRectOffset.left, (int) floatRectOffset.top, (int) floatRectOffset.right, (int) floatRectOffset.bottom);
        View view = this.view;
        // false asks for a non-immediate move, which lets the scroll animate.
        view.requestRectangleOnScreen(rect2, false);
    }
}
