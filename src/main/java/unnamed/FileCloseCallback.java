/*
 * Binder status callback. When a result arrives, it first closes every file descriptor it was
 * given and then completes the task from that status.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.ArrayList;

public final class FileCloseCallback extends IStatusCallback.Stub {

  public final ArrayList<ParcelFileDescriptor> descriptors;
  public final TaskCompletionSource<Void> taskSource;

  public FileCloseCallback(
      ArrayList<ParcelFileDescriptor> parcelDescriptors, TaskCompletionSource<Void> taskSource) {
    this.descriptors = parcelDescriptors;
    this.taskSource = taskSource;
  }

  @Override
  public final void onResult(Status status) {
    // The descriptors are closed before the task completes, whatever the status is. A failed close
    // is only logged, so the remaining descriptors still get closed.
    for (ParcelFileDescriptor descriptor : this.descriptors) {
      try {
        descriptor.close();
      } catch (IOException e) {
        Log.w("ExposureNotification", "Failed to close file", e);
      }
    }
    // A successful status sets the task's result to null. Any other status fails the task with an
    // API exception built from that status.
    TaskUtil.trySetResultOrApiException(status, null, this.taskSource);
  }
}
