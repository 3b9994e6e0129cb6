package unnamed;

import android.os.IBinder;

/**
 * A binder proxy (RemoteService) that also keeps the int code its subclasses pass with the
 * binder and descriptor.
 */
public class BaseBinderProxy extends RemoteService {
    public final int code;

    public BaseBinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor);
        this.code = code;
    }
}
