// Stand-in for Play services' com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable: the base of
// the shrunk parcels (nearby/zzky, zzli) that the notifiers hold; no member of it is called here.
package com.google.android.gms.common.internal.safeparcel;

public abstract class AbstractSafeParcelable {
}
