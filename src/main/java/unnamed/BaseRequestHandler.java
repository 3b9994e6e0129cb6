package unnamed;

/**
 * Base of BaseRequestHandler2; no built file calls a member of it.
 */
public abstract class BaseRequestHandler {
}
