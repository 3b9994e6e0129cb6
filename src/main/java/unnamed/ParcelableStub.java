package unnamed;

import android.os.Parcel;

/**
 * Base of the measurement binder stubs whose transactions are handled without the flags word:
 * each transaction checked by RemoteInterfaceStub is handed to onTransact(code, data, reply).
 */
public abstract class ParcelableStub extends RemoteInterfaceStub {
    public ParcelableStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        return onTransact(code, data, reply);
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply);
}
