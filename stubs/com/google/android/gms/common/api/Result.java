// Stand-in for Google Play services' com.google.android.gms.common.api.Result: what a call yields (no members are called).
package com.google.android.gms.common.api;

public interface Result {
}
