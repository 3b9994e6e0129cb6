/*
 * Adds nothing to RemoteService and only passes the remote binder and its descriptor to that
 * constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy2 extends RemoteService {
    public BinderProxy2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
