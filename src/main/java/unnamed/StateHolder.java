/*
 * Holds a value source, a ready flag and an initially null pending signal.
 */
package unnamed;

public final class StateHolder {
    public boolean ready;
    public PendingSignal pending = null;
    public final ValueSource source;

    public StateHolder(ValueSource source) {
        this.source = source;
    }
}
