// Stand-in for Google Play services' com.google.android.gms.common.api.internal.RemoteCall: a call made on a connected client.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<T, U> {
    void accept(T client, U source) throws RemoteException;
}
