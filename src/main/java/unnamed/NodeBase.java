package unnamed;

/**
 * Base of the nodes whose reference fields UnsafeCas swaps; the files use it as a type only.
 */
public abstract class NodeBase {
}
