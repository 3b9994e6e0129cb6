/*
 * Attaches the zzkm interface to a remote service base, passing the binder and descriptor straight
 * through.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.nearby.zzkm;

public final class RemoteServiceProxy2 extends RemoteService implements zzkm {

    public RemoteServiceProxy2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
