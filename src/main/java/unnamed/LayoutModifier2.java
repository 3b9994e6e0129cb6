package unnamed;

/**
 * A composable content lambda that is handed on; no member is called by the files built here.
 */
public interface LayoutModifier2 {
}
