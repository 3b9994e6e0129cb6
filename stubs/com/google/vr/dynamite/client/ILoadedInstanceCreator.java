// Stand-in for the VR dynamite client's ILoadedInstanceCreator binder interface (the AR/VR service is not rebuilt).
package com.google.vr.dynamite.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface ILoadedInstanceCreator extends IInterface {
    INativeLibraryLoader newNativeLibraryLoader(IObjectWrapper context, IObjectWrapper remoteContext) throws RemoteException;
}
