/*
 * Static one-call wrappers around platform AccessibilityNodeInfo methods, each marked DoNotInline
 * so the platform call stays inside its own small method. Child and parent lookups pass a
 * prefetching strategy through, wrap a non-null node in NodeInfoCompat with 0 as the second
 * argument, and return null when the platform returns null. Collection item info is built through
 * the platform builder and wrapped in CollectionItemCompat.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.DoNotInline;

public abstract class AccessibilityNodeInfoApi {
    @DoNotInline
    public static NodeInfoCompat getChild(AccessibilityNodeInfo info, int index, int prefetchingStrategy) {
        // The prefetching strategy is passed to the platform unchanged; a null child, for example
        // for a missing index, gives null rather than a wrapper.
        AccessibilityNodeInfo child = info.getChild(index, prefetchingStrategy);
        if (child != null) {
            return new NodeInfoCompat(child, 0);
        }
        return null;
    }

    @DoNotInline
    public static String getUniqueId(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    @DoNotInline
    public static boolean isTextSelectable(AccessibilityNodeInfo info) {
        return info.isTextSelectable();
    }

    @DoNotInline
    public static void setTextSelectable(AccessibilityNodeInfo info, boolean selectable) {
        info.setTextSelectable(selectable);
    }

    @DoNotInline
    public static void setUniqueId(AccessibilityNodeInfo info, String uniqueId) {
        info.setUniqueId(uniqueId);
    }

    @DoNotInline
    public static NodeInfoCompat getParent(AccessibilityNodeInfo info, int prefetchingStrategy) {
        AccessibilityNodeInfo parent = info.getParent(prefetchingStrategy);
        if (parent != null) {
            return new NodeInfoCompat(parent, 0);
        }
        return null;
    }

    @DoNotInline
    public static CollectionItemCompat createCollectionItemInfo(boolean heading, int columnIndex, int rowIndex, int columnSpan, int rowSpan, boolean selected, String rowTitle, String columnTitle) {
        // Every builder field is set from the arguments, and the two titles are passed as given,
        // including null.
        return new CollectionItemCompat(new AccessibilityNodeInfo.CollectionItemInfo.Builder().setHeading(heading).setColumnIndex(columnIndex)
                .setRowIndex(rowIndex).setColumnSpan(columnSpan).setRowSpan(rowSpan).setSelected(selected).setRowTitle(rowTitle).setColumnTitle(columnTitle)
                .build());
    }

    @DoNotInline
    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExtraRenderingInfo();
    }

    @DoNotInline
    public static String getRowTitle2(Object itemInfo) {
        // The untyped parameter is cast to CollectionItemInfo, so any other object throws
        // ClassCastException; the same holds for getColumnTitle2.
        return ((AccessibilityNodeInfo.CollectionItemInfo) itemInfo).getRowTitle();
    }

    @DoNotInline
    public static String getColumnTitle2(Object itemInfo) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) itemInfo).getColumnTitle();
    }
}
