/*
 * Notifier that passes one fixed Status to a result holder. A status reporting success goes to
 * setResult, and any other status goes to setFailedResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class StatusNotifyingCallback extends NoOpListenerNotifier {
  public final Status status;

  public StatusNotifyingCallback(Status status) {
    this.status = status;
  }

  @Override
  public final void notifyListener(Object obj) {
    // The listener object must be a ResultHolder, or this cast throws ClassCastException.
    BaseImplementation.ResultHolder resultHolder = (BaseImplementation.ResultHolder) obj;
    Status status = this.status;
    if (status.isSuccess()) {
      resultHolder.setResult(status);
    } else {
      resultHolder.setFailedResult(status);
    }
  }
}
