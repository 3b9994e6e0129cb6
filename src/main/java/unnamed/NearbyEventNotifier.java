/*
 * Delivers one Nearby Connections event to a listener. The event type given at construction
 * decides which callback interface the listener is cast to and which parcel class the payload is
 * read as. notifyListener copies fields from the parcel, in some branches through a builder, into
 * the arguments of a callback method. Types 0 to 2 target ConnectionLifecycleCallback, 3 to 5
 * target EndpointDiscoveryCallback, and every other value targets PayloadCallback, so eventType,
 * payload class and listener must be paired to match or a cast throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.nearby.zzkq;
import com.google.android.gms.internal.nearby.zzks;
import com.google.android.gms.internal.nearby.zzla;
import com.google.android.gms.internal.nearby.zzlc;
import com.google.android.gms.internal.nearby.zzle;
import com.google.android.gms.internal.nearby.zzlg;
import com.google.android.gms.internal.nearby.zzlk;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.nearby.connection.zze;
import com.google.android.gms.nearby.connection.zzg;
import com.google.android.gms.nearby.connection.zzn;

public final class NearbyEventNotifier extends ListenerNotifier {
    /**
     * Selects the branch in notifyListener; values outside 0 to 5 fall into the payload-transfer
     * branch.
     */
    public final int eventType;
    public final AbstractSafeParcelable payload;

    public NearbyEventNotifier(AbstractSafeParcelable payload, int eventType) {
        super();
        this.eventType = eventType;
        this.payload = payload;
    }

    @Override
    public final void notifyListener(Object listener) {
        switch (this.eventType) {
            case 0: {
                ConnectionLifecycleCallback callback = (ConnectionLifecycleCallback) listener;
                zzks info = (zzks) this.payload;
                String endpointId = info.f;
                zzg builder = new zzg();
                builder.zzc(info.g);
                builder.zza(info.h);
                builder.zzf(info.k);
                builder.zze(info.i);
                builder.zzb(info.l);
                builder.zzd(info.m);
                // The first argument of onConnectionInitiated is taken straight from the parcel,
                // and the second is whatever the builder yields after six parcel fields are copied
                // into it.
                callback.onConnectionInitiated(endpointId, builder.zzg());
                return;
            }
            case 1: {
                ConnectionLifecycleCallback callback = (ConnectionLifecycleCallback) listener;
                zzla disconnectedParcel = (zzla) this.payload;
                String endpointId = disconnectedParcel.f;
                callback.onDisconnected(endpointId);
                return;
            }
            case 2: {
                ConnectionLifecycleCallback callback = (ConnectionLifecycleCallback) listener;
                zzkq bandwidthInfo = (zzkq) this.payload;
                String endpointId = bandwidthInfo.f;
                zze builder = new zze();
                builder.zzb(bandwidthInfo.g);
                builder.zza(bandwidthInfo.h);
                callback.onBandwidthChanged(endpointId, builder.zzc());
                return;
            }
            case 3: {
                EndpointDiscoveryCallback callback = (EndpointDiscoveryCallback) listener;
                zzlc parcel = (zzlc) this.payload;
                parcel.getClass();
                parcel.getClass();
                parcel.getClass();
                return;
            }
            case 4: {
                EndpointDiscoveryCallback callback = (EndpointDiscoveryCallback) listener;
                zzle payload = (zzle) this.payload;
                // A parcel with i set takes the short path only when its f value is null or
                // already the sentinel string, and it is then reported under that sentinel with
                // just g and i copied. When i is null, or f holds any other id, the full path
                // below runs, copying g, h and j and passing f as given, even if f is null.
                if (payload.i != null) {
                    String endpointId = payload.f;
                    if (endpointId == null || "__UNRECOGNIZED_BLUETOOTH_DEVICE__".equals(endpointId)) {
                        zzn builder = new zzn();
                        builder.zzd(payload.g);
                        builder.zza(payload.i);
                        callback.onEndpointFound("__UNRECOGNIZED_BLUETOOTH_DEVICE__", builder.zze());
                        return;
                    }
                }
                String endpointId = payload.f;
                zzn builder = new zzn();
                builder.zzd(payload.g);
                builder.zzc(payload.h);
                builder.zzb(payload.j);
                callback.onEndpointFound(endpointId, builder.zze());
                return;
            }
            case 5: {
                EndpointDiscoveryCallback callback = (EndpointDiscoveryCallback) listener;
                zzlg lostInfo = (zzlg) this.payload;
                String endpointId = lostInfo.f;
                callback.onEndpointLost(endpointId);
                return;
            }
            default: {
                PayloadCallback callback = (PayloadCallback) listener;
                zzlk payload1 = (zzlk) this.payload;
                // Both arguments are passed straight from the parcel, without a builder.
                callback.onPayloadTransferUpdate(payload1.f, payload1.g);
                return;
            }
        }
    }
}
