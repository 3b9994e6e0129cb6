package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.nearby.zzky;
import com.google.android.gms.internal.nearby.zzli;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.ConnectionResolution;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadCallback;

/**
 * Delivers one of two Nearby callbacks, chosen by selector, to the listener it is given.
 */
public final class ListenerNotifier extends NoOpListenerNotifier {
    public final int selector;
    public final AbstractSafeParcelable parcelable;
    public final Object payload;

    /**
     * Selector 0 expects a zzky parcelable with a Status payload. Any other selector expects a
     * zzli parcelable with a Payload.
     */
    public ListenerNotifier(AbstractSafeParcelable abstractSafeParcelable, Object obj, int i) {
        this.selector = i;
        this.parcelable = abstractSafeParcelable;
        this.payload = obj;
    }

    @Override
    public final void notifyListener(Object obj) {
        int i = this.selector;
        Object obj2 = this.payload;
        AbstractSafeParcelable abstractSafeParcelable = this.parcelable;
        // Every selector other than 0 goes to onPayloadReceived. A wrong parcelable or payload
        // type throws ClassCastException at delivery time.
        switch (i) {
            case 0:
                ((ConnectionLifecycleCallback) obj).onConnectionResult(((zzky) abstractSafeParcelable).f, new ConnectionResolution((Status) obj2));
                return;
            default:
                ((PayloadCallback) obj).onPayloadReceived(((zzli) abstractSafeParcelable).f, (Payload) obj2);
                return;
        }
    }
}
