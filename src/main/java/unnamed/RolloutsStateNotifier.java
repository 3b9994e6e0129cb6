/*
 * A Runnable that passes a stored RolloutsState snapshot to a RolloutsStateSubscriber through
 * onRolloutsStateChanged. Both branches of the kind switch make that same call, so kind does not
 * change what runs, and the state delivered is the one captured at construction.
 */
package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateNotifier implements Runnable {
    public final int kind;
    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;

    public RolloutsStateNotifier(RolloutsStateSubscriber rolloutsStateSubscriber, RolloutsState snapshot, int kind) {
        this.kind = kind;
        this.subscriber = rolloutsStateSubscriber;
        this.state = snapshot;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.subscriber.onRolloutsStateChanged(this.state);
                return;
            default:
                RolloutsState snapshot = this.state;
                this.subscriber.onRolloutsStateChanged(snapshot);
                return;
        }
    }
}
