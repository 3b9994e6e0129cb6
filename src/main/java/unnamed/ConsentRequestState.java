package unnamed;

/**
 * Whether a consent information update is running; read and written under lock.
 */
public final class ConsentRequestState {
    public final Object lock = new Object();
    public boolean updating;
}
