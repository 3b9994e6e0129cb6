// Stand-in for Nearby's shrunk binder interface com.google.android.gms.internal.nearby.zzcs (the daily summary list callback; no members are called).
package com.google.android.gms.internal.nearby;

import android.os.IInterface;

public interface zzcs extends IInterface {
}
