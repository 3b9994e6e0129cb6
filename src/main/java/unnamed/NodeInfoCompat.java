package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a platform AccessibilityNodeInfo, as AccessibilityNodeInfoApi hands back a child or parent.
 */
public final class NodeInfoCompat {
    public final AccessibilityNodeInfo info;
    public final int kind;

    public NodeInfoCompat(AccessibilityNodeInfo info, int kind) {
        this.info = info;
        this.kind = kind;
    }
}
