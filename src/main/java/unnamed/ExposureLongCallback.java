package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.nearby.zzdp;
import com.google.android.gms.nearby.exposurenotification.ExposureNotificationStatus;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ExposureLongCallback extends RemoteInterfaceStub implements zzdp {
    public final int kind;
    public final TaskCompletionSource taskSource;

    public ExposureLongCallback(TaskCompletionSource taskSource, int kind) {
        // Interface descriptor string for this callback, handed to the stub base class.
        super("com.google.android.gms.nearby.exposurenotification.internal.ILongCallback");
        this.kind = kind;
        this.taskSource = taskSource;
    }

    public final void I(Status status, long value) {
        switch (this.kind) {
            case 0: TaskUtil.trySetResultOrApiException(status, Long.valueOf(value), this.taskSource);
            break;
            default: TaskUtil.trySetResultOrApiException(status, ExposureNotificationStatus.zza(value), this.taskSource);
        }
    }

    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) {
        switch (code) {
            case 1: Status status = (Status) ParcelUtil.createTyped(parcel, Status.CREATOR);
                long value = parcel.readLong();
                ParcelUtil.checkConsumed(parcel);
                this.I(status, value);
                break;
            // Any code other than 1 returns false without reading the parcel.
            default: return false;
        }
        return true;
    }
}
