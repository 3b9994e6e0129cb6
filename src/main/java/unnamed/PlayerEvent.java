/*
 * Listener event that delivers a stored reason and state pair to each listener it is invoked on.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet$Event;

public final class PlayerEvent implements ListenerSet$Event {
    public final int reason;
    public final int newState;

    public PlayerEvent(int reason, int newState) {
        this.reason = reason;
        this.newState = newState;
    }

    /**
     * The cast fails with ClassCastException if the listener is not a Player.Listener.
     */
    @Override 
    public final void invoke(Object listener) {
        ((Player.Listener) listener).B(this.reason, this.newState);
    }
}
