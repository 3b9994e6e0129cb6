/*
 * Binder proxy implementing zzjv: the constructor passes the IBinder, plus the nearby connection
 * lifecycle listener interface descriptor, straight to RemoteService.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.nearby.zzjv;

public final class ConnectionLifecycleListenerProxy extends RemoteService implements zzjv {

    public ConnectionLifecycleListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.internal.connection.IConnectionLifecycleListener");
    }
}
