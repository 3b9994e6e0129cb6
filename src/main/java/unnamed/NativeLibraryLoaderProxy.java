/*
 * Implements the native library loader interface over a remote binder. Each method writes its
 * string argument into the parcel from a(), passes it with a fixed code to b(), and reads one
 * primitive from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.vr.dynamite.client.INativeLibraryLoader;

public final class NativeLibraryLoaderProxy extends com.google.ar.core.dependencies.c implements INativeLibraryLoader {

    @Override
    public final int checkVersion(String str) throws RemoteException {
        Parcel data = a();
        data.writeString(str);
        // The int must be read before the reply is recycled. Loading uses code 1 and reads a long
        // instead.
        Parcel reply = b(2, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final long initializeAndLoadNativeLibrary(String str) throws RemoteException {
        Parcel data = a();
        data.writeString(str);
        Parcel reply = b(1, data);
        long readLong = reply.readLong();
        reply.recycle();
        return readLong;
    }

    public NativeLibraryLoaderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
