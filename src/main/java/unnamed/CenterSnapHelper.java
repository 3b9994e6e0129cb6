/*
 * Finds how far a child view must move so its center meets the center of the layout manager's
 * content area on each axis. centerOffset measures that signed distance for one view, and
 * findCenterView picks the child whose center is nearest. a() returns the {x, y} pair and leaves
 * an axis at zero when the layout manager's o() or p() check is false. Axis helpers are cached in
 * the two fields and rebuilt when a different layout manager is passed.
 */
package unnamed;

import android.view.View;

public final class CenterSnapHelper extends androidx.recyclerview.widget.w {
    public LayoutAxisHelper horizontalHelper;
    public LayoutAxisHelper verticalHelper;

    /* Signed distance from the view's center to the center of the laid-out area. */
    public static int centerOffset(View view, AxisHelper helper) {
        int start = helper.getStart(view);
        int halfSize = helper.getSize(view) / 2;
        int contentStart = helper.getContentStart();
        // The result is positive when the view's center lies past the content center. For example,
        // start 100 and size 50 give center 125, and content start 0 with size 200 gives 100, so
        // the result is 25.
        return (start + halfSize) - ((helper.getContentSize() / 2) + contentStart);
    }

    public static View findCenterView(androidx.recyclerview.widget.m layoutManager, AxisHelper helper) {
        View view;
        int childCount = layoutManager.G();
        View view2 = null;
        if (childCount == 0) {
            return null;
        }
        int contentStart = helper.getContentStart();
        int halfContent = helper.getContentSize() / 2;
        int i = Integer.MAX_VALUE;
        int i2 = 0;
        while (true) {
            if (i2 >= childCount) {
                view = null;
                break;
            }
            view = layoutManager.F(i2);
            int abs = Math.abs((halfContent + contentStart) - (helper.getStart(view) + (helper.getSize(view) / 2)));
            // A child replaces the current best only when it is strictly closer, so on ties the
            // earliest child index wins.
            if (abs >= i) {
                abs = i;
                view = view2;
            }
            i2++;
            view2 = view;
            i = abs;
        }
        return view2;
    }

    @Override
    public final int[] a(androidx.recyclerview.widget.m layoutManager, View view) {
        int[] iArr = new int[2];
        if (layoutManager.o()) {
            iArr[0] = centerOffset(view, getHorizontalHelper(layoutManager));
        } else {
            iArr[0] = 0;
        }
        if (layoutManager.p()) {
            iArr[1] = centerOffset(view, getVerticalHelper(layoutManager));
        } else {
            iArr[1] = 0;
        }
        return iArr;
    }

    public final AxisHelper getHorizontalHelper(androidx.recyclerview.widget.m layoutManager) {
        AxisHelper helper = this.horizontalHelper;
        // Each helper is tied to one layout manager, so a different manager gets a fresh helper;
        // the horizontal one is built with 0 and the vertical one with 1.
        if (helper == null || ((androidx.recyclerview.widget.m) helper.layoutManager) != layoutManager) {
            this.horizontalHelper = new LayoutAxisHelper(layoutManager, 0);
        }
        return this.horizontalHelper;
    }

    public final AxisHelper getVerticalHelper(androidx.recyclerview.widget.m layoutManager) {
        AxisHelper helper = this.verticalHelper;
        if (helper == null || ((androidx.recyclerview.widget.m) helper.layoutManager) != layoutManager) {
            this.verticalHelper = new LayoutAxisHelper(layoutManager, 1);
        }
        return this.verticalHelper;
    }
}
