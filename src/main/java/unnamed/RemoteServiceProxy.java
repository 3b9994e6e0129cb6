/*
 * A binder proxy, typed as ads_mobile_sdk.t21, that passes binder, descriptor and code straight to
 * BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BaseBinderProxy implements ads_mobile_sdk.t21 {
    public RemoteServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
