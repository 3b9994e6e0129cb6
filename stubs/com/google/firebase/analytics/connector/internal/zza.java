// Stand-in for Firebase Analytics connector's shrunk listener-holder interface
// com.google.firebase.analytics.connector.internal.zza (no member is called).
package com.google.firebase.analytics.connector.internal;

public interface zza {
}
