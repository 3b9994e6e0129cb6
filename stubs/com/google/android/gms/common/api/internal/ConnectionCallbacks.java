// Stand-in for Google Play services' com.google.android.gms.common.api.internal.ConnectionCallbacks (no member is called).
package com.google.android.gms.common.api.internal;

public interface ConnectionCallbacks {
}
