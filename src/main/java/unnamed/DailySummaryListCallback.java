/*
 * Binder stub that receives the reply to a daily-summary-list request and completes the
 * TaskCompletionSource it was built with. A transaction with code 1 carries a Status and then a
 * list, and the task gets either the list or an API exception built from the status.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.nearby.zzcs;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class DailySummaryListCallback extends RemoteInterfaceStub implements zzcs {
   public final TaskCompletionSource taskSource;

   public DailySummaryListCallback(TaskCompletionSource taskCompletionSource) {
      super("com.google.android.gms.nearby.exposurenotification.internal.IDailySummaryListCallback");
      this.taskSource = taskCompletionSource;
   }

   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
      // Only code 1 is handled. Returning false for any other code tells the binder that the
      // transaction was not consumed.
      if (code == 1) {
         Status status = data.readTypedObject(Status.CREATOR);
         // The fields are read in the order the sender wrote them, Status first and list second,
         // so swapping these reads would corrupt both values.
         ArrayList list = data.readArrayList(NearbyParcelWriter.classLoader);
         // Fails the transaction if bytes remain after the two fields, instead of ignoring them.
         data.enforceNoDataAvail();
         TaskUtil.trySetResultOrApiException(status, list, this.taskSource);
         return true;
      } else {
         return false;
      }
   }
}
