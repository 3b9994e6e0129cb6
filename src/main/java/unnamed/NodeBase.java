package unnamed;

/**
 * Base of the nodes whose reference fields UnsafeCas swaps; NodePairBase overrides isLinked and
 * reads isActive.
 */
public abstract class NodeBase {
    public abstract boolean isLinked();

    public abstract boolean isActive();
}
