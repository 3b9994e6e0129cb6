/*
 * Client-side binder proxy that asks a remote creator for a native library loader. It writes two
 * object wrappers into a parcel and passes the parcel with code 1 to b. It then turns the binder
 * read from the reply into a loader interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.vr.dynamite.client.ILoadedInstanceCreator;
import com.google.vr.dynamite.client.INativeLibraryLoader;
import com.google.vr.dynamite.client.IObjectWrapper;

public final class LibraryLoaderProxy extends com.google.ar.core.dependencies.c implements ILoadedInstanceCreator {
    public LibraryLoaderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    @Override // com.google.vr.dynamite.client.ILoadedInstanceCreator
    public final INativeLibraryLoader newNativeLibraryLoader(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel data = a();
        com.google.ar.core.dependencies.e.c(data, iObjectWrapper);
        com.google.ar.core.dependencies.e.c(data, iObjectWrapper2);
        Parcel reply = b(1, data);
        INativeLibraryLoader loader;
        IBinder strongBinder = reply.readStrongBinder();
        // A null binder in the reply gives a null loader.
        if (strongBinder == null) {
            loader = null;
        } else {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.vr.dynamite.client.INativeLibraryLoader");
            // A binder that already implements the interface in-process is used directly.
            // Otherwise, calls go through a new NativeLibraryLoaderProxy built around the binder.
            loader = localInterface instanceof INativeLibraryLoader ? (INativeLibraryLoader) localInterface : new NativeLibraryLoaderProxy(strongBinder, "com.google.vr.dynamite.client.INativeLibraryLoader");
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return loader;
    }
}
