/*
 * Measures a layout's children and picks its size. With no children it takes the minimum
 * constraints. With one child it takes the child's size raised to the minimums. With several it
 * takes the largest child width and height, never below the minimums. Children whose parent data
 * marks them as filling the parent are measured last, against the size found from the others. The
 * alignment, the measured children and the size are then handed to the placement lambdas.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;

public final class ConstrainedMeasurePolicy implements MeasurePolicy {
    public final ContentAlignment alignment;
    /**
     * When false, child minimums are dropped to zero, so children may measure smaller than the
     * parent's minimum.
     */
    public final boolean useMinConstraints;

    public ConstrainedMeasurePolicy(boolean useMinConstraints, ContentAlignment contentAlignment) {
        this.useMinConstraints = useMinConstraints;
        this.alignment = contentAlignment;
    }

    @Override // androidx.compose.ui.layout.MeasurePolicy
    public final MeasureResult a(DensityMeasureScope density, MeasurableList measurables, long constraints) {
        boolean isEmpty = measurables.vector.isEmpty();
        EmptyMapHolder emptyMapHolder = EmptyMapHolder.INSTANCE;
        if (isEmpty) {
            return density.layout(ConstraintsUtil.minWidth(constraints), ConstraintsUtil.minHeight(constraints), emptyMapHolder, CommonLambdas.EMPTY_PLACEMENT);
        }
        long childConstraints = this.useMinConstraints ? constraints : ConstraintsUtil.copyWithMins(constraints, 0, 0);
        ContentAlignment contentAlignment = this.alignment;
        if (measurables.vector.size == 1) {
            Measurable measurable = (Measurable) measurables.get(0);
            Object parentData = measurable.f();
            MeasuredChild child;
            int width;
            int height;
            ChildLayoutData layoutData = parentData instanceof ChildLayoutData ? (ChildLayoutData) parentData : null;
            // A single filling child is measured with fixed constraints built from the parent's
            // minimum width and height, and the layout takes that minimum size.
            if (layoutData != null ? layoutData.fillsParent : false) {
                width = ConstraintsUtil.minWidth(constraints);
                height = ConstraintsUtil.minHeight(constraints);
                child = measurable.u(FixedConstraints.of(ConstraintsUtil.minWidth(constraints), ConstraintsUtil.minHeight(constraints)));
            } else {
                child = measurable.u(childConstraints);
                // Otherwise the layout is the child's size raised to the minimums: a 40x80 child
                // under minimum 100x50 yields 100x80.
                width = Math.max(ConstraintsUtil.minWidth(constraints), child.width);
                height = Math.max(ConstraintsUtil.minHeight(constraints), child.height);
            }
            return density.layout(width, height, emptyMapHolder, new PlaceChildLambda(child, measurable, density, width, height, contentAlignment));
        }
        MeasuredChild[] children = new MeasuredChild[measurables.vector.size];
        // Running maximums start at the parent minimums and grow to the widest and tallest
        // non-filling child; they sit in holders that the placement lambda also receives.
        IntHolder maxWidth = new IntHolder();
        IntHolder maxHeight = new IntHolder();
        maxWidth.value = ConstraintsUtil.minWidth(constraints);
        maxHeight.value = ConstraintsUtil.minHeight(constraints);
        int count = measurables.vector.size;
        int hasFillingChild = 0;
        // Children that fill the parent are measured after the others, once the final size is known.
        for (int index = 0; index < count; index++) {
            Measurable measurable2 = (Measurable) measurables.get(index);
            Object parentData2 = measurable2.f();
            ChildLayoutData layoutData2 = parentData2 instanceof ChildLayoutData ? (ChildLayoutData) parentData2 : null;
            // Non-filling children are measured now; a filling child only sets the flag, and its
            // slot stays null until the second pass.
            if (!(layoutData2 != null ? layoutData2.fillsParent : false)) {
                MeasuredChild measured = measurable2.u(childConstraints);
                children[index] = measured;
                maxWidth.value = Math.max(maxWidth.value, measured.width);
                maxHeight.value = Math.max(maxHeight.value, measured.height);
            } else {
                hasFillingChild = 1;
            }
        }
        if (hasFillingChild != 0) {
            int finalWidth = maxWidth.value;
            // Filling children get min equal to max at the size found so far, except that an
            // unbounded Integer.MAX_VALUE keeps the min at zero. For example, width 120 and height
            // MAX_VALUE give a width fixed at 120 and a height from 0 to MAX_VALUE.
            int minWidth = finalWidth != Integer.MAX_VALUE ? finalWidth : 0;
            int finalHeight = maxHeight.value;
            long fillConstraints = ConstraintsBuilder.create(minWidth, finalWidth, finalHeight != Integer.MAX_VALUE ? finalHeight : 0, finalHeight);
            int count2 = measurables.vector.size;
            for (int index2 = 0; index2 < count2; index2++) {
                Measurable measurable3 = (Measurable) measurables.get(index2);
                Object parentData3 = measurable3.f();
                ChildLayoutData layoutData3 = parentData3 instanceof ChildLayoutData ? (ChildLayoutData) parentData3 : null;
                if (layoutData3 != null ? layoutData3.fillsParent : false) {
                    children[index2] = measurable3.u(fillConstraints);
                }
            }
        }
        // The measured sizes of filling children do not change the layout size.
        return density.layout(maxWidth.value, maxHeight.value, emptyMapHolder, new PlaceChildrenLambda(children, measurables, density, maxWidth, maxHeight, contentAlignment, 0));
    }
}
