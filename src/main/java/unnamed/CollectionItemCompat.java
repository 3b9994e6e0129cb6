/*
 * Wraps a platform AccessibilityNodeInfo.CollectionItemInfo that describes one item's row and
 * column position, its spans and its heading and selected flags; obtain builds the platform object
 * from those six values and wraps it.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemCompat {
    public final AccessibilityNodeInfo.CollectionItemInfo info;

    public CollectionItemCompat(AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo) {
        this.info = collectionItemInfo;
    }

    public static CollectionItemCompat obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new CollectionItemCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }

}
