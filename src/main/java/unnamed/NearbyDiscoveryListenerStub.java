/*
 * Wraps a remote IBinder and its interface descriptor for the zzjp interface, passing both to
 * RemoteService.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.nearby.zzjp;

public final class NearbyDiscoveryListenerStub extends RemoteService implements zzjp {

    public NearbyDiscoveryListenerStub(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
