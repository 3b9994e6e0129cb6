/*
 * Passes a binder and its interface descriptor to RemoteService unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteInterfaceProxy extends RemoteService {
    public RemoteInterfaceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
