package unnamed;

/**
 * One widget's layout run on an axis, as ConstraintSolver walks it: its start and end nodes and
 * the size it wraps to.
 */
public abstract class LayoutRun {
    public LayoutDependencyNode start;
    public LayoutDependencyNode end;

    public abstract long wrapDimension();
}
