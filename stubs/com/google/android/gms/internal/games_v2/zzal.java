// Stand-in for Google Play Games' internal (shrunk) binder interface com.google.android.gms.internal.games_v2.zzal: the call that sends a server-client callback.
package com.google.android.gms.internal.games_v2;

import android.os.RemoteException;

import unnamed.ServerClientCallback;

public interface zzal {
    void O(ServerClientCallback callback) throws RemoteException;
}
