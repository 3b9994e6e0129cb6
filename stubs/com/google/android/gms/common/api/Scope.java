// Stand-in for Google Play services' com.google.android.gms.common.api.Scope: an OAuth scope, kept as its uri.
package com.google.android.gms.common.api;

public final class Scope {
    public final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }
}
