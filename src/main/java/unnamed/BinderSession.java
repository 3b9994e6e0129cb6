package unnamed;

import android.os.IBinder;

/**
 * Adds nothing to BinderProxyBase; both arguments are passed straight through.
 */
public final class BinderSession extends BinderProxyBase {

  public BinderSession(IBinder binder, String descriptor) {
    super(binder, descriptor);
  }
}
