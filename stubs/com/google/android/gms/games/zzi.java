// Stand-in for Google Play Games' (shrunk) options class com.google.android.gms.games.zzi (no members are read).
package com.google.android.gms.games;

public class zzi {
}
