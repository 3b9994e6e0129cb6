package unnamed;

/**
 * Base of AbstractTaskBase; no file of the first commit shows members of its own.
 */
public abstract class BaseOperation {
}
