/*
 * Receives a binder callback that carries a Status and a DiagnosisKeysDataMapping, and uses them
 * to settle a TaskCompletionSource. The constructor registers the callback's interface descriptor
 * with the stub base class. dispatchTransaction acts only on transaction code 1. It reads both
 * parcelables in order, finishes the read, and passes the pair with taskSource to
 * TaskUtil.trySetResultOrApiException.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.nearby.zzcy;
import com.google.android.gms.nearby.exposurenotification.DiagnosisKeysDataMapping;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DiagnosisKeysMappingStub extends RemoteInterfaceStub implements zzcy {
    public final TaskCompletionSource taskSource;

    public DiagnosisKeysMappingStub(TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.nearby.exposurenotification.internal.IDiagnosisKeysDataMappingCallback");
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            // The parcel is consumed in sequence, so Status must be read before the mapping.
            // Swapping these two reads would decode the wrong bytes.
            Status status = (Status) ParcelUtil.readParcelable(parcel, Status.CREATOR);
            DiagnosisKeysDataMapping diagnosisKeysDataMapping = (DiagnosisKeysDataMapping) ParcelUtil.readParcelable(parcel, DiagnosisKeysDataMapping.CREATOR);
            ParcelUtil.finishReading(parcel);
            // The task is settled only on this path, so it stays pending until a code-1
            // transaction arrives.
            TaskUtil.trySetResultOrApiException(status, diagnosisKeysDataMapping, this.taskSource);
            return true;
        }
        // Any code other than 1 leaves the parcel unread and the task untouched, and reports
        // false.
        return false;
    }
}
