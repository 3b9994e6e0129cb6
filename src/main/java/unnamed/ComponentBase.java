package unnamed;

/**
 * Base of AbstractComponent; no file of the first commit shows members of its own.
 */
public abstract class ComponentBase {
}
