package unnamed;

/** An element of a Storage2 queue: where it starts and how long it is. */
public abstract class QueueEntry {
    public int position;
    public int length;
}
