package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;

import java.util.ArrayList;

/**
 * Walks a layout dependency graph from one node to find the smallest (minPosition) or largest
 * (maxPosition) position it can reach. Each step to a dependent node adds that node's margin to
 * the offset. A fixed run stops the walk. An end node also walks back to its run's start by the
 * run's wrapped size, and a start node forward to its end. The two methods mirror each other and
 * share no state.
 */
public final class ConstraintSolver {
    public LayoutRun run;
    public ArrayList targets;

    public static long minPosition(LayoutDependencyNode node, long offset) {
        int i;
        LayoutRun widgetRun = node.run;
        // A fixed run ends the walk, and the offset passed in is the result.
        if (widgetRun instanceof FixedWidgetRun) {
            return offset;
        }
        ArrayList dependents = node.targets;
        int size = dependents.size();
        long result = offset;
        for (i = 0; i < size; i++) {
            Dependency dependency = (Dependency) dependents.get(i);
            if (dependency instanceof LayoutDependencyNode) {
                LayoutDependencyNode layoutDependencyNode = (LayoutDependencyNode) dependency;
                // Targets in the same run are skipped here; the link between a run's start and end
                // is handled only by the block after the loop.
                if (layoutDependencyNode.run == widgetRun) {
                    continue;
                } else {
                    result = Math.min(result, minPosition(layoutDependencyNode, layoutDependencyNode.margin + offset));
                }
            }
        }
        // From an end node at offset 100 with a wrap of 40, the start is explored at 60. If the
        // start's margin is 8, the result is also bounded by 60 minus 8, which is 52.
        if (node == widgetRun.end) {
            long wrap = widgetRun.wrapDimension();
            LayoutDependencyNode layoutDependencyNode2 = widgetRun.start;
            long position = offset - wrap;
            return Math.min(Math.min(result, minPosition(layoutDependencyNode2, position)), position - layoutDependencyNode2.margin);
        }
        return result;
    }

    public static long maxPosition(LayoutDependencyNode node, long offset) {
        int i;
        LayoutRun widgetRun = node.run;
        if (widgetRun instanceof FixedWidgetRun) {
            return offset;
        }
        ArrayList dependents = node.targets;
        int size = dependents.size();
        long result = offset;
        for (i = 0; i < size; i++) {
            Dependency dependency = (Dependency) dependents.get(i);
            if (dependency instanceof LayoutDependencyNode) {
                LayoutDependencyNode layoutDependencyNode = (LayoutDependencyNode) dependency;
                if (layoutDependencyNode.run == widgetRun) {
                    continue;
                } else {
                    result = Math.max(result, maxPosition(layoutDependencyNode, layoutDependencyNode.margin + offset));
                }
            }
        }
        // From a start node at offset 10 with a wrap of 40, the end is explored at 50, and 50
        // minus the end's margin is also a candidate for the maximum.
        if (node == widgetRun.start) {
            long position = offset + widgetRun.wrapDimension();
            LayoutDependencyNode layoutDependencyNode2 = widgetRun.end;
            return Math.max(Math.max(result, maxPosition(layoutDependencyNode2, position)), position - layoutDependencyNode2.margin);
        }
        return result;
    }
}
