/*
 * Subclass of RemoteService that passes a binder and descriptor straight through.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends RemoteService {
  public BinderProxy(IBinder binder, String descriptor) {
    super(binder, descriptor);
  }
}
