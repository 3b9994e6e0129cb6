package unnamed;

/**
 * A layout run of fixed position (a helper's), where ConstraintSolver's walk stops.
 */
public abstract class FixedWidgetRun extends LayoutRun {
}
