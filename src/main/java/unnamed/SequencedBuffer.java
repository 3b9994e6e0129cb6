/*
 * Buffer of the given capacity that also carries a mutable long position.
 */
package unnamed;

public class SequencedBuffer extends BaseBuffer {

    public SequencedBuffer(final int capacity) {
        super(capacity);
    }
    public long position;


}
