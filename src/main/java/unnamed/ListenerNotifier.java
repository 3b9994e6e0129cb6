/*
 * Delivers one stored Nearby Connections event to a listener; the selector set at construction
 * picks the listener type.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.nearby.zzky;
import com.google.android.gms.internal.nearby.zzli;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.ConnectionResolution;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadCallback;

public final class ListenerNotifier extends NoOpListenerNotifier {
    public final int selector;
    public final AbstractSafeParcelable parcelable;
    public final Object payload;

    public ListenerNotifier(AbstractSafeParcelable parcelable, Object payload, int selector) {
        this.selector = selector;
        this.parcelable = parcelable;
        this.payload = payload;
    }

    @Override
    public final void notifyListener(Object listener) {
        // Selector 0 casts the listener to ConnectionLifecycleCallback and reports a result built
        // from the zzky parcel's f field and a ConnectionResolution around payload as a Status.
        // Every other selector casts to PayloadCallback and passes the zzli parcel's f with
        // payload as a Payload. A listener, parcel or payload of the wrong type fails with
        // ClassCastException.
        switch (this.selector) {
            case 0:
                ((ConnectionLifecycleCallback) listener).onConnectionResult(((zzky) this.parcelable).f, new ConnectionResolution((Status) this.payload));
                return;
            default:
                ((PayloadCallback) listener).onPayloadReceived(((zzli) this.parcelable).f, (Payload) this.payload);
                return;
        }
    }
}
