/*
 * Delivers a fixed Status to a result holder when notified: a successful status goes to setResult
 * and any other to setFailedResult, so the holder receives the same status object either way.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class StatusResultNotifier extends NoOpListenerNotifier {
    public final Status status;

    public StatusResultNotifier(Status status) {
        this.status = status;
    }

    @Override
    public final void notifyListener(Object listener) {
        BaseImplementation.ResultHolder holder = (BaseImplementation.ResultHolder) listener;
        Status current = this.status;
        if (current.isSuccess()) {
            holder.setResult(current);
        } else {
            holder.setFailedResult(current);
        }
    }
}
