/*
 * Mutable layout record for one LayoutWidget. Span count and wrap-content are fixed at
 * construction and weight starts at 0. The flags, index range, child list and six neighbouring
 * widget references (left, right, top, bottom, start, end) stay false, 0 or null until other code
 * assigns them.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemLayoutState {
    public final int spanCount;
    public final boolean wrapContent;
    public float weight;
    public boolean dirty;
    public boolean locked;
    public boolean hasStart;
    public boolean hasEnd;
    public ArrayList children;
    public int firstIndex;
    public int lastIndex;
    public final LayoutWidget owner;
    public LayoutWidget leftNode;
    public LayoutWidget rightNode;
    public LayoutWidget topNode;
    public LayoutWidget bottomNode;
    public LayoutWidget startNode;
    public LayoutWidget endNode;

    public ItemLayoutState(LayoutWidget owner, int spanCount, boolean wrapContent) {
        this.weight = 0F;
        this.owner = owner;
        this.spanCount = spanCount;
        this.wrapContent = wrapContent;
    }
}
