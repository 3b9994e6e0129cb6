// Stand-in for Nearby's shrunk API-holder interface com.google.android.gms.internal.nearby.zzi (no member is called).
package com.google.android.gms.internal.nearby;

public interface zzi {
}
