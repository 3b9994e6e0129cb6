package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.nearby.zzpe;

/**
 * Adds no code of its own. The binder and descriptor go straight to RemoteService.
 */
public final class NearbyBinderStub extends RemoteService implements zzpe {
    public NearbyBinderStub(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
