// Stand-in for Google Play services' com.google.android.gms.common.internal.ClientSettings (the settings a client is
// built with; no member is called).
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
