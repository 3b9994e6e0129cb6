package unnamed;

/**
 * Base of EmptyPlaceholder; no file of the first commit shows members of its own.
 */
public abstract class PlaceholderBase {
}
