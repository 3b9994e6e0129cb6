package unnamed;

import android.os.IBinder;

/**
 * Adds nothing to RemoteService; both arguments are passed straight through.
 */
public final class BinderSession extends RemoteService {

  public BinderSession(IBinder binder, String descriptor) {
    super(binder, descriptor);
  }
}
