// Stand-in for Google Play services' com.google.android.gms.common.api.Api (an API that clients are built for; no members are called).
package com.google.android.gms.common.api;

public class Api {
}
