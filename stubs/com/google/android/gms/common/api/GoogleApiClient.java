// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient (no members are called).
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
