/*
 * Binder stub for the measurement upload-batches callback: transaction code 2 runs the stored
 * runnable through zze, and any other code returns false as unhandled.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzcv;

public final class UploadBatchesCallbackStub extends ParcelableStub implements zzcv {
  public final Runnable runner;

  public UploadBatchesCallbackStub(MeasurementHost host, Runnable runner) {
    super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
    this.runner = runner;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code == 2) {
      zze();
      return true;
    }
    return false;
  }

  @Override
  public final void zze() {
    this.runner.run();
  }
}
