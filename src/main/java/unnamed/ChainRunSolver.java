/*
 * Finds the lowest and highest positions reachable from a dependency node by walking the graph of
 * widget runs. Each hop to another run's node adds that node's margin. Reaching a run's end node
 * (for the minimum) or start node (for the maximum) also crosses the run by its resolved size.
 * Helper runs end the walk at the current position. The widgetRun and runs fields are not read by
 * these static methods.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;

import java.util.ArrayList;

public final class ChainRunSolver {
    public WidgetRun widgetRun;
    public ArrayList runs;

    public static long solveMinPosition(DependencyNode dependencyNode, long startPosition) {
        WidgetRun widgetRun = dependencyNode.run;
        ArrayList arrayList = dependencyNode.dependencies;
        if (widgetRun instanceof HelperRun) {
            return startPosition;
        }
        int size = arrayList.size();
        long position = startPosition;
        for (int i = 0; i < size; i++) {
            Dependency dependency = (Dependency) arrayList.get(i);
            // Dependencies on the same run are skipped; crossing a run happens only in the
            // end-node step below.
            if ((dependency instanceof DependencyNode) && ((DependencyNode) dependency).run != widgetRun) {
                DependencyNode nextNode = (DependencyNode) dependency;
                position = Math.min(position, solveMinPosition(nextNode, nextNode.margin + startPosition));
            }
        }
        DependencyNode endNode = widgetRun.endNode;
        DependencyNode startNode = widgetRun.startNode;
        if (dependencyNode != endNode) {
            return position;
        }
        // Example: startPosition 100, resolved size 30 and start margin 8 give 70, and the result
        // is at most 62, or lower if the start node's own dependencies reach lower.
        long resolvedSize = startPosition - widgetRun.getResolvedSize();
        long bounded = Math.min(position, solveMinPosition(startNode, resolvedSize));
        return Math.min(bounded, resolvedSize - startNode.margin);
    }

    public static long solveMaxPosition(DependencyNode dependencyNode, long startPosition) {
        WidgetRun widgetRun = dependencyNode.run;
        ArrayList arrayList = dependencyNode.dependencies;
        if (widgetRun instanceof HelperRun) {
            return startPosition;
        }
        int size = arrayList.size();
        long position = startPosition;
        for (int i = 0; i < size; i++) {
            Dependency dependency = (Dependency) arrayList.get(i);
            if ((dependency instanceof DependencyNode) && ((DependencyNode) dependency).run != widgetRun) {
                DependencyNode nextNode = (DependencyNode) dependency;
                position = Math.max(position, solveMaxPosition(nextNode, nextNode.margin + startPosition));
            }
        }
        DependencyNode startNode = widgetRun.startNode;
        DependencyNode endNode = widgetRun.endNode;
        if (dependencyNode != startNode) {
            return position;
        }
        // Mirror of the end-node step: startPosition 100 and size 30 give 130, and the result is
        // at least 130 minus the end node's margin.
        long resolvedSize = startPosition + widgetRun.getResolvedSize();
        long bounded = Math.max(position, solveMaxPosition(endNode, resolvedSize));
        return Math.max(bounded, resolvedSize - endNode.margin);
    }
}
