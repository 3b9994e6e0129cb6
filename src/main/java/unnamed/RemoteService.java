package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the shrunk binder proxies: holds the remote binder and the interface descriptor that
 * calls on it carry.
 */
public abstract class RemoteService implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public RemoteService(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
