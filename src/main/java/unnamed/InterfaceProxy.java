package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.nearby.zzjy;

/**
 * Adds no methods; the binder and descriptor go unchanged to RemoteService.
 */
public final class InterfaceProxy extends RemoteService implements zzjy {
   public InterfaceProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}
