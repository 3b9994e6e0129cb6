// Stand-in for Nearby's shrunk binder interface com.google.android.gms.internal.nearby.zzjv (the proxies call none of its members).
package com.google.android.gms.internal.nearby;

import android.os.IInterface;

public interface zzjv extends IInterface {
}
