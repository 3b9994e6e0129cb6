// Stand-in for Google Play Games' internal (shrunk) request class com.google.android.gms.internal.games_v2.zzav (no members are called).
package com.google.android.gms.internal.games_v2;

public class zzav {
}
