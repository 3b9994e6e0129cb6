package unnamed;

/**
 * Base of AbstractStateHolder; no file of the first commit shows members of its own.
 */
public abstract class StateHolderBase {
}
