/*
 * Orders layout nodes by bounds taken relative to a shared subtree root. The comparison first
 * checks rows when sortMode is 1, then the horizontal edge by layout direction, then top, height
 * and width. Full ties recurse into target nodes found with k83 predicates. The constructor
 * computes the bounds with rootNode.t(otherNode, true), and compareTo only casts its argument and
 * delegates to compareOrder.
 */
package unnamed;

public final class LayoutOrderComparator implements Comparable {
    public final LayoutNode subtreeRoot;
    public final LayoutNode other;
    /**
     * This field is static and mutable, so it affects every comparison. A value of 1 turns on the
     * row test, and any other value skips to the horizontal comparison.
     */
    public static int sortMode = 1;
    public final LayoutDirection direction;
    public final jw3 bounds;

    public LayoutOrderComparator(LayoutNode subtreeRoot, LayoutNode other) {
        Intrinsics.o(subtreeRoot, "subtreeRoot");
        this.subtreeRoot = subtreeRoot;
        this.other = other;
        LayoutDirection direction = subtreeRoot.p;
        this.direction = direction;
        NodeCoordinator otherNode = jz0.J(other);
        NodeCoordinator rootNode = subtreeRoot.x;
        // bounds stays null when either coordinator's b() is false. Such a node sorts after any
        // node that has bounds, through the final return 1, or the final return -1 when only the
        // other side lacks bounds.
        jw3 location = rootNode.b() && otherNode.b() ? rootNode.t(otherNode, true) : null;
        this.bounds = location;
    }

    public final int compareOrder(LayoutOrderComparator other) {
        Intrinsics.o(other, "other");
        jw3 thisBounds = this.bounds;
        if (thisBounds != null) {
            jw3 otherBounds = other.bounds;
            if (otherBounds != null) {
                int mode = sortMode;
                float top = thisBounds.b;
                float otherTop = otherBounds.b;
                // Row test: if this node's d is at or above the other's top, this node comes
                // first. If its top is at or below the other's d, it comes last. For example,
                // top/d values of 0/10 against 10/20 give 10 - 10 = 0, so the result is -1.
                // Overlapping rows fall through.
                if (mode == 1) {
                    float edgeDiff = thisBounds.d - otherTop;
                    if (edgeDiff <= 0.0f) return -1;

                    if (top - otherBounds.d >= 0.0f) return 1;
                }

                LayoutDirection ltr = LayoutDirection.Ltr;
                // In Ltr the smaller a sorts first. In any other direction the larger c sorts
                // first; for example, c values of 100 against 80 give a diff of 20, so the result
                // is -1.
                if (this.direction == ltr) {
                    float edgeDiff = thisBounds.a - otherBounds.a;
                    if (edgeDiff != 0.0f) {
                        if (edgeDiff < 0.0f) return -1;
                        return 1;
                    }
                } else {
                    float edgeDiff = thisBounds.c - otherBounds.c;
                    if (edgeDiff != 0.0f) {
                        if (edgeDiff < 0.0f) return 1;
                        return -1;
                    }
                }

                // Remaining ties go to the smaller top. For equal tops the larger b() comes first,
                // then the larger c(). A NaN top difference returns 1.
                float topDiff = top - otherTop;
                if (topDiff == 0.0f) {
                    float heightDiff = thisBounds.b() - otherBounds.b();
                    if (heightDiff == 0.0f) {
                        float widthDiff = thisBounds.c() - otherBounds.c();
                        if (widthDiff == 0.0f) {
                            LayoutNode thisOther = this.other;
                            // For a full tie, each side builds a k83 predicate from its own node's
                            // kn4.j rect, and jz0.H uses it to find a target node.
                            jw3 thisRect = kn4.j(jz0.J(thisOther));
                            LayoutNode otherOther = other.other;
                            jw3 otherRect = kn4.j(jz0.J(otherOther));

                            k83 thisPredicate = new k83(thisRect, 0);
                            k83 otherPredicate = new k83(otherRect, 1);

                            LayoutNode thisTarget = jz0.H(thisOther, thisPredicate);
                            LayoutNode otherTarget = jz0.H(otherOther, otherPredicate);

                            // When both targets exist, the result comes from fresh comparators for
                            // those targets. If only this side has a target it sorts after, and if
                            // this side has none it sorts first.
                            if (thisTarget != null && otherTarget != null) {
                                LayoutOrderComparator comparator1 = new LayoutOrderComparator(this.subtreeRoot, thisTarget);
                                LayoutOrderComparator comparator2 = new LayoutOrderComparator(other.subtreeRoot, otherTarget);
                                return comparator1.compareOrder(comparator2);
                            }

                            if (thisTarget != null) return 1;
                        } else {
                            if (widthDiff < 0.0f) return 1;
                        }
                    } else {
                        if (heightDiff < 0.0f) return 1;
                    }
                } else {
                    if (!(topDiff < 0.0f)) return 1;
                }
            }
            return -1;
        }
        return 1;
    }

    @Override
    public final int compareTo(Object other) {
        // A non-LayoutOrderComparator argument causes a ClassCastException.
        LayoutOrderComparator comparator = (LayoutOrderComparator) other;
        return compareOrder(comparator);
    }
}
