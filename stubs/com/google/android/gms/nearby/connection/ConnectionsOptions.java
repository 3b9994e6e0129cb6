// Stand-in for Nearby Connections' com.google.android.gms.nearby.connection.ConnectionsOptions (the options a
// Connections client is built with; no member is called).
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.Api;

public final class ConnectionsOptions implements Api.ApiOptions.Optional {
}
