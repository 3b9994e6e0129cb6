package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.DoNotInline;

public abstract class AccessibilityNodeInfoApi {
    @DoNotInline
    public static NodeInfoCompat getChild(AccessibilityNodeInfo info, int i, int i2) {
        AccessibilityNodeInfo child = info.getChild(i, i2);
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
    public static void setTextSelectable(AccessibilityNodeInfo info, boolean z) {
        info.setTextSelectable(z);
    }

    @DoNotInline
    public static void setUniqueId(AccessibilityNodeInfo info, String str) {
        info.setUniqueId(str);
    }

    @DoNotInline
    public static NodeInfoCompat getParent(AccessibilityNodeInfo info, int i) {
        // A null parent gives null, not a wrapper.
        AccessibilityNodeInfo parent = info.getParent(i);
        if (parent != null) {
            return new NodeInfoCompat(parent, 0);
        }
        return null;
    }

    @DoNotInline
    public static CollectionItemCompat createCollectionItemInfo(boolean z, int i, int i2, int i3, int i4, boolean z2, String rowTitle, String columnTitle) {
        // Every value, including both titles, goes straight to the platform builder, and the built
        // info is wrapped before return.
        return new CollectionItemCompat(new AccessibilityNodeInfo.CollectionItemInfo.Builder().setHeading(z).setColumnIndex(i)
                .setRowIndex(i2).setColumnSpan(i3).setRowSpan(i4).setSelected(z2).setRowTitle(rowTitle).setColumnTitle(columnTitle)
                .build());
    }

    @DoNotInline
    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExtraRenderingInfo();
    }

    /**
     * Takes Object and casts, so any argument that is not a CollectionItemInfo throws
     * ClassCastException.
     */
    @DoNotInline
    public static String getRowTitle2(Object obj) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) obj).getRowTitle();
    }

    @DoNotInline
    public static String getColumnTitle2(Object obj) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) obj).getColumnTitle();
    }
}
