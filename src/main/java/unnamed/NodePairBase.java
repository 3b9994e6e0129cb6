/*
 * Holds a head and a tail Node. The pair counts as linked whenever the head is non-null, whatever
 * the tail holds, and isReady defers to isActive.
 */
package unnamed;

public abstract class NodePairBase extends NodeBase {

    public Node headNode;
    public Node tailNode;

    public NodePairBase(final Node head, final Node tail) {
        this.headNode = head;
        this.tailNode = tail;
    }

    @Override
    public final boolean isLinked() {
        return this.headNode != null;
    }

    public final boolean isReady() {
        return this.isActive();
    }
}
