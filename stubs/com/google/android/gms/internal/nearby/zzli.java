// Stand-in for Nearby's shrunk parcel com.google.android.gms.internal.nearby.zzli (a received payload): only the
// endpoint id f that ListenerNotifier reads.
package com.google.android.gms.internal.nearby;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class zzli extends AbstractSafeParcelable {
    public String f;
}
