package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.nearby.zzjy;

/**
 * Adds no methods; the binder and descriptor go unchanged to NearbyService.
 */
public final class InterfaceProxy extends NearbyService implements zzjy {
   public InterfaceProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}
