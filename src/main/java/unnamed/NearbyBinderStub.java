package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.nearby.zzpe;

/**
 * Adds no code of its own. The binder and descriptor go straight to NearbyService.
 */
public final class NearbyBinderStub extends NearbyService implements zzpe {
    public NearbyBinderStub(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
