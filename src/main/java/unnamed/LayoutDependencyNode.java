package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;

import java.util.ArrayList;

/**
 * A start or end node of a layout run: the run it belongs to, the nodes that depend on it and its
 * margin.
 */
public abstract class LayoutDependencyNode implements Dependency {
    public LayoutRun run;
    public ArrayList targets;
    public int margin;
}
