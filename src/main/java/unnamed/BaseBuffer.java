package unnamed;

/** Base of SequencedBuffer; it keeps the capacity its subclass hands it, and no file reads more of it. */
public class BaseBuffer {
    public final int capacity;

    public BaseBuffer(int capacity) {
        this.capacity = capacity;
    }
}
