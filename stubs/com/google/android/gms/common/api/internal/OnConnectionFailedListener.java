// Stand-in for Google Play services' com.google.android.gms.common.api.internal.OnConnectionFailedListener (no member is called).
package com.google.android.gms.common.api.internal;

public interface OnConnectionFailedListener {
}
