// Stand-in for Nearby Connections' com.google.android.gms.nearby.connection.DiscoveryOptions (no members are called).
package com.google.android.gms.nearby.connection;

public class DiscoveryOptions {
}
