/*
 * Wraps an IBinder and its interface descriptor through RemoteService and declares no members of
 * its own.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.nearby.zzoy;

public final class NearbyServiceProxy extends RemoteService implements zzoy {
    public NearbyServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
