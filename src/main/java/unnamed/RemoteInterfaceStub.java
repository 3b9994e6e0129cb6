package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceStub extends Binder implements IInterface {
  public RemoteInterfaceStub(String descriptor) {
    // Registers this object as the local implementation for the descriptor, so in-process callers
    // get it back directly.
    attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes up to IBinder.LAST_CALL_TRANSACTION are user calls and must carry this
    // interface's descriptor; enforceInterface throws on a mismatch.
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      // Codes above the user range are offered to Binder first
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    }
    // System codes that Binder declined also reach handleTransaction, without the descriptor
    // check.
    return handleTransaction(code, data, reply, flags);
  }

  public abstract boolean handleTransaction(int code, Parcel data, Parcel reply, int flags);
}
