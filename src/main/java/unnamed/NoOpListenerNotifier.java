package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Convenience ListenerHolder.Notifier implementation that can be extended to only implement one
 * method instead of both.
 */
public abstract class NoOpListenerNotifier implements ListenerHolder.Notifier {
  @Override
  public final void onNotifyListenerFailed() {}
}
