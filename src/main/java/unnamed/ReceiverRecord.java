/*
 * Pairs a broadcast receiver with its intent filter plus two mutable status flags; only isDead
 * changes the output, appending DEAD to the toString text.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
   public final IntentFilter filter;
   public final BroadcastReceiver receiver;
   public boolean isRegistered;
   public boolean isDead;

    public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
        this.filter = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        // 128 is only the initial capacity; longer text simply grows the builder.
        StringBuilder builder = new StringBuilder(128);
        builder.append("Receiver{");
        builder.append(this.receiver);
        builder.append(" filter=");
        builder.append(this.filter);
        if (this.isDead) {
            builder.append(" DEAD");
        }

        builder.append("}");
        return builder.toString();
    }
}
