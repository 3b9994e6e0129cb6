// Stand-in for the VR dynamite client's INativeLibraryLoader binder interface (the AR/VR service is not rebuilt).
package com.google.vr.dynamite.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface INativeLibraryLoader extends IInterface {
    int checkVersion(String version) throws RemoteException;

    long initializeAndLoadNativeLibrary(String name) throws RemoteException;
}
