/*
 * Binder callback that receives upload batches from the measurement service and hands them to a
 * waiting thread through a shared AtomicReference. dispatchTransaction decodes transaction code 2
 * into batches and calls i0, which logs the batch count, stores the batches and wakes any thread
 * waiting on the reference.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzgh;
import com.google.android.gms.measurement.internal.zzoq;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallback extends ParcelableStub implements zzgh {
    public final AtomicReference resultRef;
    public final MeasurementServiceHost host;

    public UploadBatchesCallback(MeasurementServiceHost host, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.resultRef = atomicReference;
        this.host = host;
    }

    @Override
    public final void i0(zzoq batches) {
        AtomicReference atomicReference = this.resultRef;
        // Locking the reference itself lets notifyAll wake threads that wait on that same monitor.
        synchronized (atomicReference) {
            MeasurementLog log = this.host.owner.f;
            com.google.android.gms.measurement.internal.o.l(log);
            log.channel.log(batches.f.size(), "[sgtm] Got upload batches from service. count");
            // Set before notifyAll, so woken threads see the batches.
            atomicReference.set(batches);
            atomicReference.notifyAll();
        }
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Any other code returns false, marking the transaction as not handled here.
        if (i != 2) {
            return false;
        }
        zzoq batches = (zzoq) MeasurementParcels.readParcelable(parcel, zzoq.CREATOR);
        MeasurementParcels.ensureFullyRead(parcel);
        i0(batches);
        return true;
    }
}
